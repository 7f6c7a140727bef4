/*
 * Holds three mutable URL strings per instance, each empty until assigned.
 */
package com.renvovel.teacher.common;

public class Config {
    public String IndexPageURL = "";
    public String CheckUpdataURL = "";
    public String NetErrorPage = "";
}
