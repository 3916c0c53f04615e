/* Stand-in for AgentWeb's DefaultWebClient: only its OpenOtherPageWays setting, which the stand-in records. */
package com.just.agentweb;

public class DefaultWebClient {
    /** How links to other apps are opened; ASK = ask the user first. */
    public enum OpenOtherPageWays { ASK }
}
