/*
 * Holds a mutable count of unfinished incoming dependencies, which each countDown call lowers by
 * one.
 */
package com.calverex.smart.pipelinemanager.core.model;

public class GraphNode {
    private int inDep;

    public GraphNode(int inDep) {
        this.inDep = inDep;
    }

    public void countDown() {
        inDep--;
    }

    public int getInDep() {
        return inDep;
    }

}
