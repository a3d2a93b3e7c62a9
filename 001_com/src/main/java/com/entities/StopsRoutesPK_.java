/*
 * Static JPA metamodel for the StopsRoutesPK embeddable, letting Criteria queries address each of
 * the three key parts by a typed attribute.
 */
package com.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StopsRoutesPK.class)
public class StopsRoutesPK_ {

    public static volatile SingularAttribute<StopsRoutesPK, Integer> secuence;
    public static volatile SingularAttribute<StopsRoutesPK, String> idStop;
    public static volatile SingularAttribute<StopsRoutesPK, String> routeName;

}
