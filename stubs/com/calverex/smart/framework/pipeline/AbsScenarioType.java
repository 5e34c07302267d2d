// Stand-in for the SDK framework's AbsScenarioType: base of the scenario types (login, logout,
// ...) whose pipelines PipeLineManager starts.
package com.calverex.smart.framework.pipeline;

public abstract class AbsScenarioType {
}
