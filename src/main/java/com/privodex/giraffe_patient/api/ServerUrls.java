/*
 * Maps an environment number to a base address: getServerUrl gives the API root and getArticleUrl
 * gives the article page prefix, with 1 to 4 selecting the matching environment in both. Any other
 * number returns an empty string.
 */
package com.privodex.giraffe_patient.api;

/**
 * 说明：服务器地址
 */

public class ServerUrls {
    public static String getServerUrl(int type) {
        String serverUrl = "";
        switch (type) {
            case 1:
                //开发内网
                serverUrl = "http://192.168.5.7:8090/";
                break;
            case 2:
                //外网开发
                serverUrl = "https://dev.clinicapi.example:8443/";
                break;
            case 3:
                //测试
                serverUrl = "https://test.clinicapi.example:8443/";
                break;
            case 4:
                // Only this environment can be changed at run time: a giraffe.server system
                // property replaces the built-in address, which is used when the property is
                // unset.
                serverUrl = System.getProperty("giraffe.server", "https://ped.clinicapi.example:8443/");
                break;
            default:
                break;
        }
        return serverUrl;
    }

    public static String getArticleUrl(int type) {
        String articleUrl = "";
        // Each prefix ends in "?", so callers can append query parameters directly. Case 4 has no
        // system-property override here, so it stays fixed even when the API root is overridden.
        switch (type) {
            case 1:
                articleUrl = "http://192.168.5.7:8092/user/article?";
                break;
            case 2:
                articleUrl = "http://dev.clinicapi.example:8092/user/article?";
                break;
            case 3:
                articleUrl = "http://test.clinicapi.example:8092/user/article?";
                break;
            case 4:
                articleUrl = "http://ped.clinicapi.example:8092/user/article?";
                break;
            default:
                break;
        }
        return articleUrl;
    }

}
