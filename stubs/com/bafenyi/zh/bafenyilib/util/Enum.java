/* Stand-in for the maker's SDK enums (Enum): the kinds of start-up window, update and page URL. */
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum ShowActiveWindowType { ShowActiveWindowTypeNone, ShowActiveWindowTypeScore, ShowActiveWindowTypeShare }

    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeUpdate, ShowUpdateTypeForceUpdate }

    public enum UrlType { UrlTypeFeedBack, UrlTypeMoreApp }
}
