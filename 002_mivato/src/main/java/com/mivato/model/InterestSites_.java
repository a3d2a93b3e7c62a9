/*
 * JPA static metamodel for the InterestSites entity. The persistence provider fills these static
 * attribute handles at startup, and Criteria queries use them to name its fields with checked
 * types.
 */
package com.mivato.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(InterestSites.class)
public class InterestSites_ { 

    public static volatile SingularAttribute<InterestSites, TypeSite> typeSite;
    public static volatile SingularAttribute<InterestSites, String> name;
    public static volatile SingularAttribute<InterestSites, Double> longitude;
    public static volatile SingularAttribute<InterestSites, Double> latitude;
    public static volatile SingularAttribute<InterestSites, Integer> idSite;

}
