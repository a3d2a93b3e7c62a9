/*
 * Static metamodel for StopsRoutes, filled by the JPA provider, giving Criteria queries typed
 * handles to its stop, route and embedded key.
 */
package com.mivato.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StopsRoutes.class)
public class StopsRoutes_ { 

    public static volatile SingularAttribute<StopsRoutes, Stops> stops;
    public static volatile SingularAttribute<StopsRoutes, Routes> routes;
    public static volatile SingularAttribute<StopsRoutes, StopsRoutesPK> stopsRoutesPK;

}
