/*
 * Presents a catalogue of other apps grouped into categories and opens the chosen app's store
 * page. Each category is three parallel arrays: titles and package names are static fields,
 * drawable ids are instance fields. The category spinner turns its position into a category key.
 * updateAdapter then gives the matching titles and logos to a ListAppAdapter. It also installs a
 * click listener that reads the package name at the clicked position and passes it to
 * showPlayStore_App. Category holds the current key and starts at science.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

public class ListApps extends Activity {

    public String LOG_TAG = "ListApps";

    /**
     * Category keys are kept in Category and passed to updateAdapter, which matches them with
     * String.contains rather than equality.
     */
    public static final String CAT_SCIENCE = "SCIENCE";
    public static final String CAT_ENGG = "ENGG";
    public static final String CAT_EBOOK = "EBOOK";
    public static final String CAT_WORLD = "WORLD";
    public static final String CAT_INDIA = "IND";
    public static final String CAT_EXAM = "EXAM";
    public static final String CAT_MLANG = "MLANG";
    public static final String CAT_TRAVEL = "TRAVEL";
    public static final String CAT_SCHOOL = "SCHOOL";


    /**
     * For every category, AppTitle_X, AppLink_X and AppLogo_X are parallel arrays. Entry i in each
     * describes the same app, so adding, removing or reordering an app must be done in all three.
     * For example, index 2 of the IND arrays pairs "Indian History (eBook, Quiz)" with
     * com.soltevel.indiahistory and logo_app_indian_history.
     */
    public static String[] AppTitle_IND = {"Current Affairs (India)", "India GK Quiz",
            "Indian History (eBook, Quiz)", "Indian Geography (eBook, Quiz)",
            "Indian Polity (eBook, Quiz)", "India Economics Quiz", "Income Tax (India)"
    };
    public static String[] AppLink_IND = {"com.soltevel.current_affairs",
            "com.soltevel.indiagk", "com.soltevel.indiahistory", "com.soltevel.indiageography",
            "com.soltevel.indianpolity", "com.soltevel.indiaeconomics", "com.soltevel.income_tax"
    };

    public static String[] AppTitle_WORLD = {"World History Events (eBook, Quiz)", "World Geography (eBook, Quiz)",
            "Analogy Quiz",  "Logical Reasoning Quiz", "Business Communication"
    };
    /**
     * Clicking row 1 of the WORLD list, titled World Geography, opens the store page for
     * com.soltevel.worldgeography.
     */
    public static String[] AppLink_WORLD = {"com.soltevel.worldhistory",
            "com.soltevel.worldgeography", "com.soltevel.analogy", "com.soltevel.logical_reasoning",
            "com.soltevel.business_comm"
    };
    public static String[] AppTitle_EBOOK = {"Vastu",  " Beauty tips", "Parenting", "Yoga", "Ayurveda", "Pregnancy"};
    public static String[] AppLink_EBOOK = {"com.soltevel.vastu", "com.soltevel.beauty_tips",
            "com.soltevel.parenting", "com.soltevel.yoga", "com.soltevel.ayurveda", "com.soltevel.pregnancy"
    };
    public static String[] AppTitle_EXAMS = {"RRB Railways Exam (India)", "UPSC/CSAT Exam (India)", "NDA Exam (India)",
            "AFCAT Airforce Exam", "UGC NET Exam", "CDS Exam", "CTET Teachers Training",
            "IBPS Bank Exam", "Postal Entrance Exam", "SSC-CGL Exam", "MAT Exam", "ACIO Exam",
            "CAPF Exam", "RBI Bank Exam", "MER Exam", "NER Exam", "CISF Exam"}
            ;
    /**
     * Package prefixes differ between entries, e.g. com.tabexam.upscfree at index 1; each string
     * is used unchanged as the store id.
     */
    public static String[] AppLink_EXAMS = {"com.soltevel.rrb", "com.tabexam.upscfree",
            "com.soltevel.nda", "com.soltevel.afcat", "com.soltevel.ugcnet",
            "com.soltevel.cds", "com.soltevel.ctet", "com.soltevel.bankquiz",
            "com.soltevel.postal_entrance", "com.soltevel.ssc_cgl", "com.soltevel.mat",
            "com.soltevel.acio", "com.soltevel.capf", "com.soltevel.rbi", "com.soltevel.mer",
            "com.soltevel.ner", "com.soltevel.cisf"
    };
    public static String[] AppTitle_SCI = {"Biology eBook & Quiz", "Physics eBook & Quiz",
            "Chemistry eBook & Quiz", "Medical Quiz", "Dentistry", "Physiotherapy Quiz", "Agriculture Quiz",
            "Psychology Quiz", "Pharmacology Quiz", "Medical NEET Exam", "Medical MCAT Exam",
            "Biochemistry", "Human Anatomy and Physiology", "Clinical Studies", "Microbiology"
    };
    public static String[] AppLink_SCI = {"com.soltevel.biology", "com.soltevel.physics", "com.soltevel.chemistry_quiz",
            "com.soltevel.medical", "com.soltevel.dentistry", "com.soltevel.physiotherapy",
             "com.soltevel.agriculture", "com.soltevel.psychology",  "com.soltevel.pharma",
            "com.soltevel.neet", "com.soltevel.mcat", "com.soltevel.biochemistry",
            "com.soltevel.human_anatomy", "com.soltevel.clinical", "com.soltevel.microbiology"
    };
    /**
     * Index 0 is titled Engineering Entrance Exam but links to com.soltevel.kcet and
     * logo_app_kcet; names across the three arrays need not match, only positions do.
     */
    public static String[] AppTitle_ENGG = {"Engineering Entrance Exam", "Electrical Engineering Quiz",
            "Civil Engineering Quiz", "Artificial Intelligence (AI)", "Automobile Engineering",
            "Avionics Quiz", "Cloud Computing", "Computer Graphics", "Cyber Security",
            "Data Science", "Environmental Engineering", "Genetic Engineering",
            "Geology", "Control System", "Digital Communications",
            "Digital Image Processing", "Digital Signal Processing", "Embedded System",
            "Linear Integrated Circuits",  "Microwave Engineering", "Microprocessors", "Thermodynamics"
    };
    public static String[] AppLink_ENGG = {"com.soltevel.kcet", "com.soltevel.electric",
            "com.soltevel.civil", "com.soltevel.ai", "com.soltevel.automobile",
            "com.soltevel.avionics", "com.soltevel.cloud_computing",
            "com.soltevel.computer_graphics", "com.soltevel.cyber_security",
            "com.soltevel.data_science", "com.soltevel.environment", "com.soltevel.genetic",
            "com.soltevel.geology", "com.soltevel.controlsys", "com.soltevel.digital_comm",
            "com.soltevel.dip", "com.soltevel.dsp", "com.soltevel.embed",
            "com.soltevel.linear_ic", "com.soltevel.microwave",  "com.soltevel.mp",
            "com.soltevel.thermodynamics"

    };

    /**
     * MLANG and TRAVEL have no entries, so choosing either category shows an empty list and no
     * click can reach these arrays.
     */
    public static String[] AppTitle_MLANG = {};
    public static String[] AppLink_MLANG = {};
    public static String[] AppTitle_TRAVEL = {};
    public static String[] AppLink_TRAVEL = {};

    public static String[] AppTitle_SCH = {"IMO Maths Olympiad Grade 1",
            "IMO Maths Olympiad Grade 2", "IMO Maths Olympiad Grade 3", "IMO Maths Olympiad Grade 4",
            "IMO Maths Olympiad Grade 5", "IMO Maths Olympiad Grade 6", "IMO Maths Olympiad Grade 7", "IMO Maths Olympiad Grade 8",
            "NSO Science Olympiad Grade 2",
            "NSO Science Olympiad Grade 3", "NSO Science Olympiad Grade 4", "NSO Science Olympiad Grade 5",
            "NSO Science Olympiad Grade 6", "NSO Science Olympiad Grade 8",
            "IEO English Olympiad Grade 2",  "IEO English Olympiad Grade 3", "IEO English Olympiad Grade 4",
            "IEO English Olympiad Grade 5", "IEO English Olympiad Grade 6",
            "NCO Cyber Olympiad Grade 2", "NCO Cyber Olympiad Grade 3",
            "NCO Cyber Olympiad Grade 4", "NCO Cyber Olympiad Grade 5", "NCO Cyber Olympiad Grade 6",
            "NCERT/CBSE Grade 1", "NCERT/CBSE Grade 2", "NCERT/CBSE Grade 3", "NCERT/CBSE Grade 4",
            "NCERT/CBSE Grade 5", "NCERT/CBSE Grade 6", "NCERT/CBSE Grade 7", "NCERT/CBSE Grade 8",
            "NCERT/CBSE Grade 9", "NCERT/CBSE Grade 10",
            "NTSE National Talent Search Exam Grade 10"
    };
    /**
     * School entries pair by index across all three arrays even where grades are skipped: index 8
     * is NSO Science Olympiad Grade 2, com.tabexam.nso2 and R.drawable.nso2.
     */
    public static String[] AppLink_SCH = {"com.tabexam.imo1", "com.tabexam.imo2", "com.tabexam.imo_new3",
            "com.tabexam.imo4", "com.tabexam.imo5", "com.tabexam.imo6free", "com.tabexam.imo7",
            "com.tabexam.imo8",
            "com.tabexam.nso2", "com.tabexam.nso3", "com.tabexam.nso4",
            "com.tabexam.nso5", "com.tabexam.nso6", "com.tabexam.nso8",
            "com.tabexam.ieo2", "com.tabexam.ieo3", "com.tabexam.ieo4",
            "com.tabexam.ieo5", "com.tabexam.ieo6",
            "com.tabexam.nco2", "com.tabexam.nco3", "com.tabexam.nco4",
            "com.tabexam.nco5", "com.tabexam.nco6", "com.soltevel.ncert1", "com.soltevel.ncert2",
            "com.soltevel.ncert3", "com.soltevel.ncert4", "com.soltevel.ncert5",
            "com.soltevel.ncert6", "com.soltevel.ncert7", "com.soltevel.ncert8",
            "com.soltevel.ncert9", "com.soltevel.ncert10", "com.soltevel.ntse"
    };

    /**
     * Logo arrays are instance fields, unlike the static titles and links. Each must be as long as
     * its title array, because ListAppAdapter reads imageId[position] for every row the titles
     * produce.
     */
    Integer[] AppLogo_IND = {R.drawable.logo_app_current_affairs, R.drawable.logo_app_indiagk,
            R.drawable.logo_app_indian_history, R.drawable.logo_app_indian_geo, R.drawable.logo_app_indian_polity,
            R.drawable.logo_app_india_economics,  R.drawable.logo_app_it
    };

    Integer[] AppLogo_WORLD = {R.drawable.logo_app_world_history, R.drawable.logo_app_worldgeo,
            R.drawable.logo_app_analogy,  R.drawable.logo_app_logical_reasoning, R.drawable.logo_app_buss_comm
    };

    Integer[] AppLogo_EBOOK = {R.drawable.logo_app_vastu,
            R.drawable.logo_app_beauty, R.drawable.logo_app_parenting, R.drawable.logo_app_yoga,
            R.drawable.logo_app_ayurveda, R.drawable.logo_app_pregnancy
    };
    Integer[] AppLogo_EXAMS = {R.drawable.logo_app_rrb, R.drawable.logo_app_upsc, R.drawable.logo_app_nda,
            R.drawable.logo_app_afcat, R.drawable.logo_app_ugcnet,
            R.drawable.logo_app_cds, R.drawable.logo_app_ctet, R.drawable.logo_app_ibps,
            R.drawable.logo_app_postal, R.drawable.logo_app_ssc_cgl,  R.drawable.logo_app_mat,
            R.drawable.logo_app_acio, R.drawable.logo_app_capf, R.drawable.logo_app_rbi, R.drawable.logo_app_mer,
            R.drawable.logo_app_ner,  R.drawable.logo_app_cisf
    };
    /**
     * Science logos pair with AppTitle_SCI and AppLink_SCI by index; logo_app_dentist at index 4
     * goes with Dentistry and com.soltevel.dentistry.
     */
    Integer[] AppLogo_SCI = {R.drawable.logo_app_biology, R.drawable.logo_app_physics, R.drawable.logo_app_chemistry,
            R.drawable.logo_app_medical, R.drawable.logo_app_dentist,  R.drawable.logo_app_physio,
            R.drawable.logo_app_agri,  R.drawable.logo_app_psycho, R.drawable.logo_app_pharma,
            R.drawable.logo_app_neet, R.drawable.logo_app_mcat, R.drawable.logo_app_biochemistry,
            R.drawable.logo_app_human_anatomy, R.drawable.logo_app_clinical, R.drawable.logo_app_microbiology
    };
    Integer[] AppLogo_ENGG = {R.drawable.logo_app_kcet, R.drawable.logo_app_electric, R.drawable.logo_app_civil,
            R.drawable.logo_app_ai, R.drawable.logo_app_automobile, R.drawable.logo_app_avionics,
            R.drawable.logo_app_cloud, R.drawable.logo_app_comp_graphics, R.drawable.logo_app_cyber_security,
            R.drawable.logo_app_data_science, R.drawable.logo_app_environmental, R.drawable.logo_app_genetic,
            R.drawable.logo_app_geology, R.drawable.logo_app_cs, R.drawable.logo_app_dc, R.drawable.logo_app_dip,
            R.drawable.logo_app_dsp,  R.drawable.logo_app_embed,
            R.drawable.logo_app_linear_ic, R.drawable.logo_app_microwave, R.drawable.logo_app_mp,
            R.drawable.logo_app_thermodynamics
    };

    /**
     * Empty to match the empty MLANG titles.
     */
    Integer[] AppLogo_MLANG = {};

    Integer[] AppLogo_TRAVEL = {};

    /**
     * nso2 follows imo8 directly, so removing an imo entry shifts every later school row here as
     * well as in the title and link arrays.
     */
    Integer[] AppLogo_SCH = {R.drawable.imo1, R.drawable.imo2, R.drawable.imo3,
            R.drawable.imo4, R.drawable.imo5, R.drawable.imo6, R.drawable.imo7, R.drawable.imo8,
            R.drawable.nso2, R.drawable.nso3, R.drawable.nso4, R.drawable.nso5, R.drawable.nso6, R.drawable.nso8,
            R.drawable.ieo2,  R.drawable.ieo3, R.drawable.ieo4, R.drawable.ieo5, R.drawable.ieo6,
            R.drawable.nco2,  R.drawable.nco3, R.drawable.nco4, R.drawable.nco5, R.drawable.nco6,
            R.drawable.logo_app_ncert1, R.drawable.logo_app_ncert2, R.drawable.logo_app_ncert3,
            R.drawable.logo_app_ncert4, R.drawable.logo_app_ncert5, R.drawable.logo_app_ncert6,
            R.drawable.logo_app_ncert7, R.drawable.logo_app_ncert8, R.drawable.logo_app_ncert9,
            R.drawable.logo_app_ncert10, R.drawable.logo_app_ntse
    };


    Spinner sCategory, sClass;
    /**
     * Current category key; it starts at CAT_SCIENCE, the key for spinner position 0.
     */
    String Category = CAT_SCIENCE;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_apps);

        // Fills the list with the default category right after the layout is set.
        updateAdapter(Category);

         // The spinner is looked up after the first list is built, so the default category is
         // already on screen before any selection arrives.
         sCategory  = (Spinner) findViewById(R.id.sCategory);

        // Spinner position selects the category shown in the list
        sCategory.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Positions must follow the order of the spinner's entries: 0 science, 1
                // engineering, 2 school, 3 ebook, 4 world, 5 India, 6 exams, 7 MLANG, 8 TRAVEL.
                // Any other position leaves Category unchanged.
                if (position == 0) {
                    Category = CAT_SCIENCE;
                } else if (position == 1) {
                    Category = CAT_ENGG;
                } else if (position == 2) {
                    Category = CAT_SCHOOL;
                } else if (position == 3) {
                    Category = CAT_EBOOK;
                } else if (position == 4) {
                    Category = CAT_WORLD;
                } else if (position == 5) {
                    Category = CAT_INDIA;
                } else if (position == 6) {
                    Category = CAT_EXAM;
                } else if (position == 7) {
                    Category = CAT_MLANG;
                } else if (position == 8) {
                    Category = CAT_TRAVEL;
                }
                 // Rebuilds the list and its click listener from the current key; for a position
                 // outside 0 to 8 that is the category already shown.
                 updateAdapter(Category);


            }

            // With nothing selected, the last category stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }



        });



    }

    /**
     * Installs the adapter and the click handler for one category key. Both are chosen by the same
     * chain of contains checks, so the rows the user sees and the package opened on a click come
     * from the same category. The listener captures mode, so each listener keeps the key it was
     * built for.
     */
    private void updateAdapter(String mode) {

            // The same list view is fetched on each call; setting a new adapter replaces the
            // previous category's rows.
            ListView list = (ListView) findViewById(R.id.list);
            // Checks run in order and the first match wins. A new key that contains an earlier key
            // would land in the earlier branch: "INDIA_EXAM" contains IND, so it would show the
            // India list. No current key contains another.
            if (mode.contains(CAT_SCIENCE)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_SCI, AppLogo_SCI);
                list.setAdapter(adapter);
            } else if (mode.contains(CAT_ENGG)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_ENGG, AppLogo_ENGG);
                list.setAdapter(adapter);
            } else if (mode.contains(CAT_SCHOOL)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_SCH, AppLogo_SCH);
                list.setAdapter(adapter);
            } else if (mode.contains(CAT_EBOOK)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_EBOOK, AppLogo_EBOOK);
                list.setAdapter(adapter);
            }  else if (mode.contains(CAT_WORLD)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_WORLD, AppLogo_WORLD);
                list.setAdapter(adapter);
            } else if (mode.contains(CAT_INDIA)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_IND, AppLogo_IND);
                list.setAdapter(adapter);
            }
            else if (mode.contains(CAT_EXAM)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_EXAMS, AppLogo_EXAMS);
                list.setAdapter(adapter);
            }
            else if (mode.contains(CAT_MLANG)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_MLANG, AppLogo_MLANG);
                list.setAdapter(adapter);
            }
             else if (mode.contains(CAT_TRAVEL)) {
                ListAppAdapter adapter = new ListAppAdapter(ListApps.this, AppTitle_TRAVEL, AppLogo_TRAVEL);
                list.setAdapter(adapter);
            }

            // Replaces any earlier click listener. A key that matches none of the checks installs
            // no new adapter, and clicks then open nothing.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The clicked position indexes the link array of the same category, so links must
                // stay aligned with the titles the adapter shows: position 3 in the science list
                // opens com.soltevel.medical.
                if (mode.contains(CAT_SCIENCE)) {
                        showPlayStore_App(AppLink_SCI[position]);
                } else if (mode.contains(CAT_ENGG)) {
                        showPlayStore_App(AppLink_ENGG[position]);
                } else if (mode.contains(CAT_SCHOOL)) {
                    showPlayStore_App(AppLink_SCH[position]);
                } else if (mode.contains(CAT_EBOOK)) {
                    showPlayStore_App(AppLink_EBOOK[position]);
                } else if (mode.contains(CAT_WORLD)) {
                    showPlayStore_App(AppLink_WORLD[position]);
                } else if (mode.contains(CAT_INDIA)) {
                    showPlayStore_App(AppLink_IND[position]);
                }else if (mode.contains(CAT_EXAM)) {
                    showPlayStore_App(AppLink_EXAMS[position]);
                }
                else if (mode.contains(CAT_MLANG)) {
                    showPlayStore_App(AppLink_MLANG[position]);
                }
                 else if (mode.contains(CAT_TRAVEL)) {
                    showPlayStore_App(AppLink_TRAVEL[position]);
                 }

            }
        });

    }

    // Opens the Play Store app, falling back to the web page when it is not installed
    public void showPlayStore_App(String AppStoreLink) {
        // The market scheme is handled by an installed store app. When no activity accepts it,
        // startActivity throws ActivityNotFoundException, and the https page for the same id is
        // opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppStoreLink)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppStoreLink)));
        }
    }


}
