/*
 * Abstract service whose subclasses handle a reported event id together with a duration.
 */
package com.calverex.smart.statapi;

import com.calverex.smart.api.service.MicroService;

public abstract class EventReportedService extends MicroService {

    public abstract void eventReported(String id, long duration);

}
