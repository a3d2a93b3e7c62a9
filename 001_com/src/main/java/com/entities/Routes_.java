/*
 * Static JPA metamodel for Routes, filled by the provider at startup for typed Criteria queries;
 * stopsRoutesList joins a route to its StopsRoutes link rows.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Routes.class)
public class Routes_ {

    public static volatile ListAttribute<Routes, StopsRoutes> stopsRoutesList;
    public static volatile SingularAttribute<Routes, String> name;
    public static volatile SingularAttribute<Routes, String> detailRoute;
    public static volatile SingularAttribute<Routes, String> geometry;

}
