// Stand-in for com.just.agentwebX5.DefaultWebClient of the AgentWebX5 library (not served here):
// only the option type ProtocolActivity passes to the builder.
package com.just.agentwebX5;

public class DefaultWebClient {

    /** How a link to another app is opened; ASK would ask the user first. */
    public enum OpenOtherPageWays {
        ASK
    }
}
