/*
 * Static JPA metamodel for TypeSite; idType and typeName support typed filters, and
 * interestSitesList lets a Criteria query join to InterestSites.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TypeSite.class)
public class TypeSite_ {

    public static volatile SingularAttribute<TypeSite, String> typeName;
    public static volatile SingularAttribute<TypeSite, Integer> idType;
    public static volatile ListAttribute<TypeSite, InterestSites> interestSitesList;

}
