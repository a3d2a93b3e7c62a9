/*
 * Static metamodel for Routes, whose handles the JPA provider sets at startup;
 * stopsRoutesCollection is a collection attribute that Criteria queries can join through to
 * StopsRoutes rows.
 */
package com.mivato.model;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Routes.class)
public class Routes_ { 

    public static volatile CollectionAttribute<Routes, StopsRoutes> stopsRoutesCollection;
    public static volatile SingularAttribute<Routes, String> name;
    public static volatile SingularAttribute<Routes, String> detailRoute;
    public static volatile SingularAttribute<Routes, String> geometry;

}
