/*
 * Holds the catalogue of question papers as public static data: a single total, then one block per
 * subject group with a heading, a paper count, and per-paper titles, resource names and question
 * counts that pair up by index. There are no methods, so readers take values straight from the
 * fields, and since none is final, any code can reassign a field or overwrite an element for the
 * whole process. RandPick, at the end, holds references to 24 of the resource-name arrays, with
 * resQP_BSSC listed five times and rows 2 to 10 names long. RandPick must stay below those arrays,
 * because Java rejects a forward reference by simple name in a static initializer.
 */
package com.soltevel.bssc_hindi;

/**
 * Declares no constructor or instance members, so everything is read through the class name, as in
 * QPConfig.resQP_GKH1[0], and every reader sees the same arrays.
 */
public class QPConfig {
    /**
     * A literal, not summed from the qCount arrays below, so adding or removing papers leaves it
     * unchanged unless it is edited by hand.
     */
    public static int ALL_QUES_COUNT = 6800;

    /**
     * Every group follows the pattern this block sets: a heading, an int paper count, then titles,
     * resource names and question counts read at the same index; index 2 here gives "BSSC 2020
     * Prelims Part 3", "bpsc_2020_3_hi" and "25".
     */
    public static int QP_COUNT_2020 = 5;
    public static String QP_TITLE_2020 = "BSSC 2020 Exam Papers";
    /**
     * Display titles are kept apart from resource names, so editing a title leaves the resource
     * paired with it untouched.
     */
    public static String QTitle_2020[] = {"BSSC 2020 Prelims Part 1", "BSSC 2020 Prelims Part 2", "BSSC 2020 Prelims Part 3", "BSSC 2020 Prelims Part 4", "BSSC 2020 Prelims Part 5"};
    /**
     * Resource names are plain strings, and nothing in this class checks that anything by that
     * name exists.
     */
    public static String resQP_2020[] = {"bpsc_2020_1_hi", "bpsc_2020_2_hi","bpsc_2020_3_hi","bpsc_2020_4_hi","bpsc_2020_5_hi"};
    /**
     * Question counts are stored as decimal strings, so arithmetic on them needs parsing first,
     * for example Integer.parseInt("25") giving 25.
     */
    public static String qCount_2020[] = {"25","25", "25", "25", "25"};

    public static String QP_TITLE_GKH1 = "इतिहास Set 1";
    public static int QP_COUNT_GKH1 = 10;
    public static String QTitle_GKH1[] = {"इतिहास 1", "इतिहास 2","इतिहास 3","इतिहास 4",
            "इतिहास 5","इतिहास 6","इतिहास 7","इतिहास 8","इतिहास 9","इतिहास 10"};
    /**
     * Titles and names are matched only by position, so inserting or removing a name shifts every
     * later pairing; index 7 here pairs "इतिहास 8" with "file_his_03_1".
     */
    public static String resQP_GKH1[] = {"file_his_02_1", "file_his_02_2","file_his_02_3","file_his_02_4",
            "file_his_02_5","file_his_02_6","file_his_02_7", "file_his_03_1", "file_his_03_2", "file_his_03_4"};
    public static String qCount_GKH1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GKH2 = "इतिहास Set 2";
    public static int QP_COUNT_GKH2 = 10;
    public static String QTitle_GKH2[] = {"इतिहास 11", "इतिहास 12","इतिहास 13","इतिहास 14",
            "इतिहास 15","इतिहास 16","इतिहास 17","इतिहास 18","इतिहास 19","इतिहास 20"};
    public static String resQP_GKH2[] = {"file_his_03_4", "file_his_03_5","file_his_03_6","file_his_03_7",
            "file_his_03_8","file_his_03_9","file_his_04_1", "file_his_04_2", "file_his_04_3", "file_his_04_4"};
    public static String qCount_GKH2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GKH3 = "इतिहास Set 3";
    public static int QP_COUNT_GKH3 = 10;
    public static String QTitle_GKH3[] = {"इतिहास 21", "इतिहास 22","इतिहास 23","इतिहास 24",
            "इतिहास 25","इतिहास 26","इतिहास 27","इतिहास 28","इतिहास 29","इतिहास 30"};
    /**
     * Groups GKH3 through GKH5 step through file_his_04_5 to file_his_04_31 in order, ten, ten and
     * seven names, continuing from file_his_04_4 at the end of GKH2.
     */
    public static String resQP_GKH3[] = {"file_his_04_5", "file_his_04_6","file_his_04_7","file_his_04_8",
            "file_his_04_9","file_his_04_10","file_his_04_11", "file_his_04_12", "file_his_04_13", "file_his_04_14"};
    public static String qCount_GKH3[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GKH4 = "इतिहास Set 4";
    public static int QP_COUNT_GKH4 = 10;
    public static String QTitle_GKH4[] = {"इतिहास 31", "इतिहास 32","इतिहास 33","इतिहास 34",
            "इतिहास 35","इतिहास 36","इतिहास 37","इतिहास 38","इतिहास 39","इतिहास 40"};
    public static String resQP_GKH4[] = {"file_his_04_15", "file_his_04_16","file_his_04_17","file_his_04_18",
            "file_his_04_19","file_his_04_20","file_his_04_21", "file_his_04_22", "file_his_04_23", "file_his_04_24"};
    public static String qCount_GKH4[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GKH5 = "इतिहास Set 5";
    public static int QP_COUNT_GKH5 = 7;
    public static String QTitle_GKH5[] = {"इतिहास 41", "इतिहास 42","इतिहास 43","इतिहास 44",
            "इतिहास 45","इतिहास 46","इतिहास 47","इतिहास 48","इतिहास 49","इतिहास 50"};
    /**
     * Java allows the trailing comma after the last element and adds no entry for it, so this
     * array holds 7 names, the same as QP_COUNT_GKH5, while the title and count arrays of this
     * group hold 10.
     */
    public static String resQP_GKH5[] = {"file_his_04_25", "file_his_04_26","file_his_04_27","file_his_04_28",
            "file_his_04_29","file_his_04_30","file_his_04_31",};
    public static String qCount_GKH5[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};


    public static String QP_TITLE_POL1 = "राजनीति Set 1";
    public static int QP_COUNT_POL1 = 10;
    public static String QTitle_POL1[] = {"राजनीति 1", "राजनीति 2","राजनीति 3","राजनीति 4",
            "राजनीति 5","राजनीति 6","राजनीति 7","राजनीति 8","राजनीति 9","राजनीति 10"};
    public static String resQP_POL1[] = {"file_polity_1", "file_polity_2","file_polity_3","file_polity_4",
            "file_polity_5","file_polity_6","file_polity_7", "file_polity_8", "file_polity_9", "file_polity_10"};
    public static String qCount_POL1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_POL2 = "राजनीति Set 2";
    public static int QP_COUNT_POL2 = 10;
    public static String QTitle_POL2[] = {"राजनीति 11", "राजनीति 12","राजनीति 13","राजनीति 14",
            "राजनीति 15","राजनीति 16","राजनीति 17","राजनीति 18","राजनीति 19","राजनीति 20"};
    /**
     * This group switches from the plain file_polity_N names of POL1 to the file_polity_04_N
     * series, which POL3 continues from file_polity_04_11.
     */
    public static String resQP_POL2[] = {"file_polity_04_1", "file_polity_04_2","file_polity_04_3","file_polity_04_4",
            "file_polity_04_5","file_polity_04_6","file_polity_04_7", "file_polity_04_8", "file_polity_04_9", "file_polity_04_10"};
    public static String qCount_POL2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_POL3 = "राजनीति Set 3";
    public static int QP_COUNT_POL3 = 4;
    public static String QTitle_POL3[] = {"राजनीति 21", "राजनीति 22","राजनीति 23","राजनीति 24",
            "राजनीति 25","राजनीति 26","राजनीति 27","राजनीति 28","राजनीति 29","राजनीति 30"};
    /**
     * Only four resource names, matching QP_COUNT_POL3, while the title and count arrays run to
     * ten entries, so an index from 4 to 9 is valid there but throws
     * ArrayIndexOutOfBoundsException on this array.
     */
    public static String resQP_POL3[] = {"file_polity_04_11", "file_polity_04_12","file_polity_04_13","file_polity_04_14"};
    public static String qCount_POL3[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};


    public static String QP_TITLE_GKG1 = "भूगोल Set 1";
    public static int QP_COUNT_GKG1 = 10;
    public static String QTitle_GKG1[] = {"भूगोल 1", "भूगोल 2","भूगोल 3","भूगोल 4",
            "भूगोल 5","भूगोल 6","भूगोल 7","भूगोल 8","भूगोल 9","भूगोल 10"};
    /**
     * Names in one group need not share a numeric series; this group draws from the 02, 03 and 04
     * series, and the next group continues the 04 series at file_geo_04_4.
     */
    public static String resQP_GKG1[] = {"file_geo_02_1", "file_geo_02_2","file_geo_02_3","file_geo_02_4",
            "file_geo_03_1","file_geo_03_2","file_geo_03_3", "file_geo_04_1", "file_geo_04_2", "file_geo_04_3"};
    public static String qCount_GKG1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GKG2 = "भूगोल Set 2";
    public static int QP_COUNT_GKG2 = 9;
    public static String QTitle_GKG2[] = {"भूगोल 11", "भूगोल 12","भूगोल 13","भूगोल 14",
            "भूगोल 15","भूगोल 16","भूगोल 17","भूगोल 18","भूगोल 19","भूगोल 20"};
    public static String resQP_GKG2[] = {"file_geo_04_4", "file_geo_04_5","file_geo_04_6","file_geo_04_7",
            "file_geo_04_8","file_geo_04_9","file_geo_04_10", "file_geo_04_11", "file_geo_04_12", "xx"};
    public static String qCount_GKG2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_ECO1 = "अर्थशास्त्र";
    public static int QP_COUNT_ECO1 = 8;
    public static String QTitle_ECO1[] = {"अर्थशास्त्र 1", "अर्थशास्त्र 2","अर्थशास्त्र 3","अर्थशास्त्र 4",
            "अर्थशास्त्र 5","अर्थशास्त्र 6","अर्थशास्त्र 7","अर्थशास्त्र 8","अर्थशास्त्र 9","अर्थशास्त्र 10"};
    /**
     * The three initializer lines group the names by their 02, 03 and 04 series only for
     * readability; Java builds one flat array of nine strings from them.
     */
    public static String resQP_ECO1[] = {"file_eco_02_1", "file_eco_02_2","file_eco_02_3",
            "file_eco_03_1","file_eco_03_2","file_eco_03_3",
            "file_eco_04_1", "file_eco_04_2", "file_eco_04_3"};
    public static String qCount_ECO1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GK1 = "इंडिया GK Set 1";
    public static int QP_COUNT_GK1 = 10;
    public static String QTitle_GK1[] = {"इंडिया GK 1", "इंडिया GK 2","इंडिया GK 3","इंडिया GK 4",
            "इंडिया GK 5","इंडिया GK 6","इंडिया GK 7","इंडिया GK 8","इंडिया GK 9","इंडिया GK 10"};
    public static String resQP_GK1[] = {"file_gk_02_1", "file_gk_02_2","file_gk_02_3","file_gk_02_4",
            "file_gk_02_5","file_gk_02_6","file_gk_02_7", "file_gk_02_8", "file_gk_02_9", "file_gk_02_10"};
    public static String qCount_GK1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GK2 = "इंडिया GK Set 2";
    public static int QP_COUNT_GK2 = 10;
    public static String QTitle_GK2[] = {"इंडिया GK 11", "इंडिया GK 12","इंडिया GK 13","इंडिया GK 14",
            "इंडिया GK 15","इंडिया GK 16","इंडिया GK 17","इंडिया GK 18","इंडिया GK 19","इंडिया GK 20"};
    public static String resQP_GK2[] = {"file_gk_03_1", "file_gk_03_2","file_gk_03_3","file_gk_03_4",
            "file_gk_03_5","file_gk_03_6","file_gk_03_7", "file_gk_03_8", "file_gk_03_9", "file_gk_03_10"};
    public static String qCount_GK2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_GK3 = "इंडिया GK Set 3";
    public static int QP_COUNT_GK3 = 10;
    public static String QTitle_GK3[] = {"इंडिया GK 21", "इंडिया GK 22","इंडिया GK 23","इंडिया GK 24",
            "इंडिया GK 25","इंडिया GK 26","इंडिया GK 27","इंडिया GK 28","इंडिया GK 29","इंडिया GK 30"};
    public static String resQP_GK3[] = {"file_gk_04_1", "file_gk_04_2","file_gk_04_3","file_gk_04_4",
            "file_gk_04_5","file_gk_04_6","file_gk_04_7", "file_gk_04_8", "file_gk_04_9", "file_gk_04_10"};
    public static String qCount_GK3[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};


    public static String QP_TITLE_GK4 = "इंडिया GK Set 4";
    public static int QP_COUNT_GK4 = 10;
    public static String QTitle_GK4[] = {"इंडिया GK 31", "इंडिया GK 32","इंडिया GK 33","इंडिया GK 34",
            "इंडिया GK 35","इंडिया GK 36","इंडिया GK 37","इंडिया GK 38","इंडिया GK 39","इंडिया GK 40"};
    /**
     * This group goes back to the 01 and 02 series, picking up after file_gk_02_10 from GK1, so
     * "इंडिया GK 35" at index 4 pairs with file_gk_02_11.
     */
    public static String resQP_GK4[] = {"file_gk_01_1", "file_gk_01_3","file_gk_01_4","file_gk_01_5",
            "file_gk_02_11","file_gk_02_12","file_gk_02_13", "file_gk_02_14", "file_gk_02_15", "file_gk_02_16"};
    public static String qCount_GK4[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_BGK1 = "बिहार GK Set 5";
    public static int QP_COUNT_BGK1 = 10;
    public static String QTitle_BGK1[] = {"बिहार GK 41", "बिहार GK 42","बिहार GK 43","बिहार GK 44",
            "बिहार GK 45","बिहार GK 46","बिहार GK 47","बिहार GK 48","बिहार GK 49","बिहार GK 50"};
    /**
     * The three Bihar groups walk file_bihar_03_1 to file_bihar_03_22 in order, holding ten, ten
     * and two names.
     */
    public static String resQP_BGK1[] = {"file_bihar_03_1", "file_bihar_03_2","file_bihar_03_3","file_bihar_03_4",
            "file_bihar_03_5","file_bihar_03_6","file_bihar_03_7", "file_bihar_03_8", "file_bihar_03_9", "file_bihar_03_10"};
    public static String qCount_BGK1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};


    public static String QP_TITLE_BGK2 = "बिहार GK Set 6";
    public static int QP_COUNT_BGK2 = 10;
    public static String QTitle_BGK2[] = {"बिहार GK 51", "बिहार GK 52","बिहार GK 53","बिहार GK 54",
            "बिहार GK 55","बिहार GK 56","बिहार GK 57","बिहार GK 58","बिहार GK 59","बिहार GK 60"};
    public static String resQP_BGK2[] = {"file_bihar_03_11", "file_bihar_03_12","file_bihar_03_13","file_bihar_03_14",
            "file_bihar_03_15","file_bihar_03_16","file_bihar_03_17", "file_bihar_03_18", "file_bihar_03_19", "file_bihar_03_20"};
    public static String qCount_BGK2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_BGK3 = "बिहार GK Set 7";
    public static int QP_COUNT_BGK3 = 0;
    public static String QTitle_BGK3[] = {"बिहार GK 61", "बिहार GK 62","बिहार GK 63","बिहार GK 64",
            "बिहार GK 65","बिहार GK 66","बिहार GK 67","बिहार GK 68","बिहार GK 69","बिहार GK 70"};
    /**
     * With only two names, this is the shortest row RandPick refers to, so an index into that row
     * must be 0 or 1 and can't be bounded by a fixed ten.
     */
    public static String resQP_BGK3[] = {"file_bihar_03_21", "file_bihar_03_22"};
    public static String qCount_BGK3[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_MAT1 = "गणित Set 1";
    public static int QP_COUNT_MAT1 = 10;
    public static String QTitle_MAT1[] = {"गणित 1", "गणित 2","गणित 3","गणित 4", "गणित 5","गणित 6","गणित 7","गणित 8","गणित 9","गणित 10"};
    /**
     * Names run consecutively across the three maths groups, 1 to 10 here and 11 to 20 and 21 to
     * 30 below, all in the 01 series, and all three groups are rows of RandPick.
     */
    public static String resQP_MAT1[] = {"file_maths_01_1", "file_maths_01_2","file_maths_01_3","file_maths_01_4", "file_maths_01_5","file_maths_01_6","file_maths_01_7", "file_maths_01_8", "file_maths_01_9", "file_maths_01_10"};
    public static String qCount_MAT1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_MAT2 = "गणित Set 2";
    public static int QP_COUNT_MAT2 = 10;
    public static String QTitle_MAT2[] = {"गणित 11", "गणित 12","गणित 13","गणित 14", "गणित 15","गणित 16","गणित 17","गणित 18","गणित 19","गणित 20"};
    public static String resQP_MAT2[] = {"file_maths_01_11", "file_maths_01_12","file_maths_01_13","file_maths_01_14", "file_maths_01_15","file_maths_01_16","file_maths_01_17", "file_maths_01_18", "file_maths_01_19", "file_maths_01_20"};
    public static String qCount_MAT2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_MAT3 = "गणित Set 3";
    public static int QP_COUNT_MAT3 = 10;
    public static String QTitle_MAT3[] = {"गणित 21", "गणित 22","गणित 23","गणित 24", "गणित 25","गणित 26","गणित 27","गणित 28","गणित 29","गणित 30"};
    public static String resQP_MAT3[] = {"file_maths_01_21", "file_maths_01_22","file_maths_01_23","file_maths_01_24", "file_maths_01_25","file_maths_01_26","file_maths_01_27", "file_maths_01_28", "file_maths_01_29", "file_maths_01_30"};
    public static String qCount_MAT3[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_REAS = "विचार Set 4";
    public static int QP_COUNT_REAS = 10;
    public static String QTitle_REAS[] = {"विचार 1", "विचार 2","विचार 3","विचार 4", "विचार 5","विचार 6","विचार 7","विचार 8","विचार 9","विचार 10"};
    public static String resQP_REAS[] = {"file_reason_1", "file_reason_2","file_reason_3","file_reason_4", "file_reason_5","file_reason_6","file_reason_7", "file_reason_8", "file_reason_9", "file_reason_10"};
    public static String qCount_REAS[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_ENG_TEST1 = "English Test Set 1";
    public static int QP_COUNT_ENG_TEST1 = 10;
    public static String QTitle_ENG_TEST1[] = {"Eng Test 1", "Eng Test 2","Eng Test 3","Eng Test 4",
            "Eng Test 5","Eng Test 6","Eng Test 7","Eng Test 8","Eng Test 9","Eng Test 10"};
    /**
     * Resource order does not follow the number in the name: index 0, titled "Eng Test 1", pairs
     * with quiz_engtest_4, and index 2 pairs with quiz_engtest_1.
     */
    public static String resQP_ENG_TEST1[] = {"quiz_engtest_4", "quiz_engtest_2","quiz_engtest_1","quiz_engtest_5",
            "quiz_engtest_3","quiz_engtest_6","quiz_engtest_7","quiz_engtest_8","quiz_engtest_9","quiz_engtest_10"};
    public static String qCount_ENG_TEST1[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_ENG_TEST2 = "English Test Set 2";
    public static int QP_COUNT_ENG_TEST2 = 6;
    public static String QTitle_ENG_TEST2[] = {"Eng Test 11", "Eng Test 12","Eng Test 13","Eng Test 14",
            "Eng Test 15","Eng Test 16"};
    public static String resQP_ENG_TEST2[] = {"quiz_engtest_14", "quiz_engtest_12","quiz_engtest_11","quiz_engtest_15",
            "quiz_engtest_13","quiz_engtest_16"};
    public static String qCount_ENG_TEST2[] = {"25","25", "25", "25", "25", "25", "25", "25","25", "25"};

    public static String QP_TITLE_ENG_ADJ = "English Adjectives";
    public static int QP_COUNT_ENG_ADJ = 4;
    public static String QTitle_ENG_ADJ[] = {"Eng Adjectives 1", "Eng Adjectives 2","Eng Adjectives 3","Eng Adjectives 4"};
    public static String resQP_ENG_ADJ[] = {"quiz_adjectives2", "quiz_adjectives1","quiz_adjectives3","quiz_adjectives4"};
    /**
     * Counts differ per paper, so a group total must sum the entries rather than multiply 25 by
     * the paper count: 25+25+25+11 gives 86 here.
     */
    public static String qCount_ENG_ADJ[] = {"25","25", "25", "11"};

    public static String QP_TITLE_ENG_CLOZE = "English Cloze Test";
    public static int QP_COUNT_ENG_CLOZE = 7;
    public static String QTitle_ENG_CLOZE[] = {"Eng Close Test 1", "Eng Close Test 2","Eng Close Test 3","Eng Close Test 4",
            "Eng Close Test 5","Eng Close Test 6","Eng Close Test 7"};
    public static String resQP_ENG_CLOZE[] = {"quiz_cloze6", "quiz_cloze5","quiz_cloze4","quiz_cloze3",
            "quiz_cloze2","quiz_cloze1","quiz_cloze7"};
    /**
     * Index 0 pairs "Eng Close Test 1" with quiz_cloze6 and "20", and the last index pairs with
     * quiz_cloze7 and "10"; the seven counts sum to 20+20+25+25+25+25+10 = 150.
     */
    public static String qCount_ENG_CLOZE[] = {"20","20", "25", "25", "25", "25", "10"};

    public static String QP_TITLE_ENG_JUMBLED = "English Jumbled";
    public static int QP_COUNT_ENG_JUMBLED = 4;
    public static String QTitle_ENG_JUMBLED[] = {"Eng Jumbled 1", "Eng Jumbled 2","Eng Jumbled 3","Eng Jumbled 4"};
    public static String resQP_ENG_JUMBLED[] = {"quiz_jumbled3", "quiz_jumbled2","quiz_jumbled1","quiz_jumbled4"};
    public static String qCount_ENG_JUMBLED[] = {"25","25", "25", "14"};

    public static String QP_TITLE_ENG_ONEWORD = "English One Word";
    public static int QP_COUNT_ENG_ONEWORD = 2;
    public static String QTitle_ENG_ONEWORD[] = {"Eng OneWord Test 1", "Eng OneWord Test 2"};
    public static String resQP_ENG_ONEWORD[] = {"quiz_oneword1", "quiz_oneword2"};
    public static String qCount_ENG_ONEWORD[] = {"25","25"};

    public static String QP_TITLE_ENG_SENT = "English Sentences";
    public static int QP_COUNT_ENG_SENT = 3;
    public static String QTitle_ENG_SENT[] = {"Eng Sentence Completion 1", "Eng Sentence Completion 2",
            "Eng Sentence Completion 3"};
    public static String resQP_ENG_SENT[] = {"quiz_sentence_comp1", "quiz_sentence_comp2", "quiz_sentence_comp3"};
    public static String qCount_ENG_SENT[] = {"25","25","10"};

    public static String QP_TITLE_ENG_PASSAGE = "English Passages";
    public static int QP_COUNT_ENG_PASSAGE = 10;
    public static String QTitle_ENG_PASSAGE[] = {"Eng Passage Completion 1", "Eng Passage Completion 2", "Eng Fill Passage 3"
            ,"Eng Fill Passage 4"
            ,"Eng Fill Passage 5"
            , "Eng Fill Passage 6"
            ,"Eng Fill Passage 7"
            ,"Eng Fill Passage 8"
            ,"Eng Fill Passage 9"
            ,"Eng Fill Passage 10"
    };
    /**
     * Two naming families share this group: indexes 0 and 1 use quiz_passage names, and 2 to 9 use
     * eng_passage_fill_1 to _8, so "Eng Fill Passage 3" pairs with eng_passage_fill_1.
     */
    public static String resQP_ENG_PASSAGE[] = {"quiz_passage1", "quiz_passage2", "eng_passage_fill_1","eng_passage_fill_2","eng_passage_fill_3","eng_passage_fill_4","eng_passage_fill_5","eng_passage_fill_6","eng_passage_fill_7","eng_passage_fill_8"};
    /**
     * Per-paper counts range from 10 to 25 and sum to 25+25+10+11+25+10+12+12+10+20 = 160, which
     * is why each one is listed on its own rather than assumed.
     */
    public static String qCount_ENG_PASSAGE[] = {"25","25","10","11","25","10","12","12","10","20"};

    public static String QP_TITLE_ENG_COMPRE = "English Comprehension";
    public static int QP_COUNT_ENG_COMPRE = 7;
    public static String QTitle_ENG_COMPRE[] = {"Eng Comprehension 1",
            "Eng Comprehension 2",
            "Eng Comprehension 3",
            "Eng Comprehension 4",
            "Eng Comprehension 5",
            "Eng Comprehension 6",
            "Eng Comprehension 7"
    };
    public static String resQP_ENG_COMPRE[] = {"eng_comprehension_1",
            "eng_comprehension_2",
            "eng_comprehension_3",
            "eng_comprehension_4",
            "eng_comprehension_5",
            "eng_comprehension_6",
            "eng_comprehension_7"
    };
    /**
     * All comprehension counts are below 25, from 7 to 20, and they sum to 110 across the seven
     * papers.
     */
    public static String qCount_ENG_COMPRE[] = {"20","19","7","10","20","15","19"};


    public static String QP_TITLE_BSSC = "BSSC Model Set 1-5";
    /**
     * These model papers are far larger than the others, at around 150 questions each against 25
     * for most papers, and this group fills five of the 24 rows in RandPick.
     */
    public static int QP_COUNT_BSSC = 5;
    public static String QTitle_BSSC[] = {"BSSC Model 1", "BSSC Model 2","BSSC Model 3","BSSC Model 4", "BSSC Model 5",
            "BSSC Model 6","BSSC Model 7","BSSC Model 8","BSSC Model 9","BSSC Model 10"};
    /**
     * Index order is not numeric: "BSSC Model 2" at index 1 pairs with bssc_mock_4, and "BSSC
     * Model 4" with bssc_mock_2; the trailing comma adds nothing, leaving five names.
     */
    public static String resQP_BSSC[] = {"bssc_mock_1", "bssc_mock_4","bssc_mock_3","bssc_mock_2", "bssc_mock_5",};
    /**
     * Index 4 is "146", so the fifth model paper, bssc_mock_5, has four fewer questions than the
     * other four, and entries 5 to 9 lie beyond the five resource names.
     */
    public static String qCount_BSSC[] = {"150","150", "150", "150", "146","150", "150", "150", "150", "150"};




    /** BSSC 2020, BSSC, MATHS, REASONING, GK-History, GK-Polity, GK-General, GK-Bihar  **/
    public static String RandPick[][] =
            { resQP_2020, resQP_BSSC, resQP_BSSC, resQP_BSSC, resQP_BSSC, resQP_BSSC, resQP_MAT1, resQP_MAT2, resQP_MAT3, resQP_REAS,
              resQP_GKH1, resQP_GKH2, resQP_GKH3, resQP_GKH4, resQP_POL1, resQP_POL2, resQP_POL3,
               resQP_GK1, resQP_GK2, resQP_GK3, resQP_GK4, resQP_BGK1, resQP_BGK2, resQP_BGK3};
}
