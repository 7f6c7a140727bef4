/*
 * Groups a list of MatchAnswerColorBean entries under a title and title colour; isTitle starts
 * false.
 */
package com.renvovel.teacher.modules.practice.beans;

import java.util.ArrayList;

public class MatchColorAnalysisBean {
    public ArrayList<MatchAnswerColorBean> option_colors;
    public boolean isTitle = false;
    public String title;
    public int title_color;
    public String option_color_name;

}
