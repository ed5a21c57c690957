/*
 * Diagnostic screen that runs each configured question-paper raw resource through the question
 * parser, adds up the question counts, gathers missing-media reports and lists the raw resources
 * no paper uses. onCreate first records every raw resource name in the static filesPresent array,
 * then BulkTestResources parses the papers and marks each one found as required, and finally a
 * spinner switches the TextView between three HTML reports. The order matters: names must be
 * recorded before papers are marked, or markThisFileAsRequired has nothing to match.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Utility class which is used every time when a new subject is added.
 * It reads the RAW question files and calculates how many questions are available in the directory.
 * It also displays the missing media files and the list of RAW files which are not used by this app.
 */
public class XpressTest extends Activity {

    private static final String LOG_TAG = "XpressTest";

    TextView tResults;
    Spinner sType;
    String textResults = "";
    String textImgMissing = "";
    String tExtraFiles = "";
    private int totalQCount=0;

    /**
     * Size of both static arrays; more than 1800 raw resources would overflow filesPresent in
     * onCreate.
     */
    private static final int MAX_FILES = 1800;
    /**
     * Parallel arrays with the same index for one resource. Because they are static, a later
     * instance of this activity refills the names but keeps earlier required marks.
     */
    public static boolean isFileRequired[] = new boolean[MAX_FILES];
    public static String filesPresent[]= new String[MAX_FILES];
    private  int filesPresentCount = 0;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.xpress_test);

        tResults = (TextView) findViewById(R.id.tMsg);
        sType = (Spinner) findViewById(R.id.sType);

        // Reflection on the generated R.raw class gives one field per raw resource, named after
        // it.
        Field[] fields = R.raw.class.getFields();

        for(int i=0; i < fields.length; i++){
            XpressTest.filesPresent[i] = fields[i].getName();
            filesPresentCount++;
        }
        BulkTestResources();

        sType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()   {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Position 0 shows parse results, 1 shows missing media and 2 lists unused raw
                // files, leaving out names starting with "help_" or "syllabus".
                if (position ==0) {
                    tResults.setText(ExamPage.getNormalString(textResults));
                }
                else if (position ==1) {
                    tResults.setText(ExamPage.getNormalString(textImgMissing));
                }
                else if (position ==2) {
                    String str = "Total Raw files present = " + String.valueOf(filesPresentCount);
                    str += "<br>List of unnecessary files : ";
                    for (int i=0; i<filesPresentCount; i++) {
                        if (XpressTest.isFileRequired[i]==false && !XpressTest.filesPresent[i].startsWith("help_")
                                && !XpressTest.filesPresent[i].startsWith("syllabus"))  {
                            str += "<br>";
                            str += XpressTest.filesPresent[i] ;

                        }
                    }

                    tResults.setText(ExamPage.getNormalString(str));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // The total is appended only after BulkTestResources has parsed every paper.
        textResults += "<br><font color=\"green\">"  + "Total QCount =  " + String.valueOf (totalQCount) +"</font>";

        tResults.setText(ExamPage.getNormalString(textResults));

    }

    /**
     * Linear scan that marks the first matching name; entries never filled are null and never
     * match, so an unknown name changes nothing.
     */
    public static void markThisFileAsRequired (String Filename){
        for (int i=0; i<MAX_FILES; i++) {
            if (Utils.stringCompare(Filename, filesPresent[i]))  {
                isFileRequired[i]=true;
                break;
            }
        }
    }

    /**
     * Parses the first maxN names, stopping early if the array is shorter. A missing resource or
     * one under 10 characters is reported in red and skipped, so it is neither counted nor marked
     * required.
     */
    private void TestResourceFiles(String resNames[], int maxN) {
        for (int i=0; i<maxN; i++) {
            if (i>=resNames.length) return;
            String qPaperName = resNames[i];
            String qPaper = "";
            try {
                qPaper = Utils.readTxtFromResource(getApplicationContext(), qPaperName);
                if (qPaper ==null) {
                    textResults += "<br><font color=\"red\">"  + "File not found :" + qPaperName +"</font>";

                    continue;
                }
                if (qPaper.length()<10) {
                    textResults += "<br><font color=\"red\">"  + "File malformed " + qPaperName + "</font>";

                    continue;
                }
                // QParse gets the paper name before parsing, and its missing-file details are read
                // right after, so each report follows its own paper.
                QParse.parserEnableLogging(getApplicationContext(), qPaperName);
                int numQ = QParse.parseQuestions(qPaper);
                textResults += "<br><font color=\"gray\">"  + "File " + qPaperName  + "  " + String.valueOf(numQ) + "</font>";

                totalQCount +=numQ;
                textImgMissing += QParse.getMissingFilesDetails();
                XpressTest.markThisFileAsRequired(qPaperName);
            } catch (Resources.NotFoundException e) {
                textResults += "<br><font color=\"red\">"  + "File not found :" + qPaperName + "</font>";
            }
        }

        return;
    }

    private void BulkTestResources() {
        TestResourceFiles(QPConfig.resQP_BSSC, QPConfig.QP_COUNT_BSSC);
        return;
    }



}
