/*
 * Static JPA metamodel for StopsRoutes; a typed query reaches the key through stopsRoutesPK and
 * then the StopsRoutesPK_ attributes.
 */
package com.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StopsRoutes.class)
public class StopsRoutes_ {

    public static volatile SingularAttribute<StopsRoutes, Stops> stops;
    public static volatile SingularAttribute<StopsRoutes, Routes> routes;
    public static volatile SingularAttribute<StopsRoutes, StopsRoutesPK> stopsRoutesPK;

}
