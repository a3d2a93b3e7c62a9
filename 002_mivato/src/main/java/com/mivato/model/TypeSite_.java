/*
 * Static metamodel for TypeSite that the JPA provider populates; Criteria queries use typeName,
 * idType and the interestSitesCollection join handle to build typed queries.
 */
package com.mivato.model;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TypeSite.class)
public class TypeSite_ { 

    public static volatile SingularAttribute<TypeSite, String> typeName;
    public static volatile SingularAttribute<TypeSite, Integer> idType;
    public static volatile CollectionAttribute<TypeSite, InterestSites> interestSitesCollection;

}
