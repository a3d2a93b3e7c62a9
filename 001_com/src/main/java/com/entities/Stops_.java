/*
 * Static JPA metamodel for Stops, filled by the provider at startup for typed Criteria queries.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Stops.class)
public class Stops_ {

    public static volatile ListAttribute<Stops, StopsRoutes> stopsRoutesList;
    public static volatile SingularAttribute<Stops, String> idStop;
    public static volatile SingularAttribute<Stops, String> localization;
    public static volatile SingularAttribute<Stops, TypeStop> typeStop;
    public static volatile SingularAttribute<Stops, String> name;
    /**
     * longitude and latitude are Double attributes, so criteria can compare them numerically;
     * stopsRoutesList joins a stop to its StopsRoutes rows.
     */
    public static volatile SingularAttribute<Stops, Double> longitude;
    public static volatile SingularAttribute<Stops, Double> latitude;

}
