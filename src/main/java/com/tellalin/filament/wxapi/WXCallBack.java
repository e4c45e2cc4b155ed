/*
 * Three static strings, empty until set, that the whole process shares for the share in progress.
 */
package com.tellalin.filament.wxapi;

/**
 * What is being shared, set before a share so that the share can be recorded: the thing's id,
 * its module (ClassificationModule) and where it goes.
 */
public class WXCallBack {

    public static String detailsId = "";
    public static String moduleType = "";
    public static String shareTarget = "";
}
