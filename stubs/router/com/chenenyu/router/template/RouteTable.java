// Stand-in for the router library's route table template (the router is not served): the one member the
// generated tables implement.
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> map);
}
