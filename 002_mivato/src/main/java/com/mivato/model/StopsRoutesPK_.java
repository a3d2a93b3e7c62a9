/*
 * Static metamodel for the embedded key of StopsRoutes; the provider sets these handles, which let
 * Criteria queries reach routeName, idStop and secuence.
 */
package com.mivato.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StopsRoutesPK.class)
public class StopsRoutesPK_ { 

    public static volatile SingularAttribute<StopsRoutesPK, Integer> secuence;
    public static volatile SingularAttribute<StopsRoutesPK, String> idStop;
    public static volatile SingularAttribute<StopsRoutesPK, String> routeName;

}
