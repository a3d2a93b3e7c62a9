/*
 * Static metamodel for the Stops entity. The JPA provider assigns these static fields at startup,
 * and Criteria queries use them to refer to a stop's id, name, type, coordinates, localization and
 * its StopsRoutes rows.
 */
package com.mivato.model;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Stops.class)
public class Stops_ { 

    public static volatile CollectionAttribute<Stops, StopsRoutes> stopsRoutesCollection;
    public static volatile SingularAttribute<Stops, String> idStop;
    public static volatile SingularAttribute<Stops, String> localization;
    public static volatile SingularAttribute<Stops, String> typeStop;
    public static volatile SingularAttribute<Stops, String> name;
    public static volatile SingularAttribute<Stops, Double> longitude;
    public static volatile SingularAttribute<Stops, Double> latitude;

}
