/*
 * Maps the type_site table, a named category that interest sites point to. The database assigns
 * idType on insert, and equality and hashing rest on that id alone, so entities compare by their
 * stored row rather than by name. The sites in a category form the inverse side of the link held
 * by InterestSites.
 */
package com.mivato.model;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "type_site")
@XmlRootElement
@NamedQueries({
    // Lookups by id or exact name; callers bind :idType or :typeName.
    @NamedQuery(name = "TypeSite.findAll", query = "SELECT t FROM TypeSite t"),
    @NamedQuery(name = "TypeSite.findByIdType", query = "SELECT t FROM TypeSite t WHERE t.idType = :idType"),
    @NamedQuery(name = "TypeSite.findByTypeName", query = "SELECT t FROM TypeSite t WHERE t.typeName = :typeName")})
public class TypeSite implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_type")
    private Integer idType;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 200)
    @Column(name = "type_name")
    private String typeName;
    // Owned by the typeSite field of InterestSites: adding a site here alone writes nothing, since
    // the foreign key is set on the site. JPA loads it lazily by default.
    @OneToMany(mappedBy = "typeSite")
    private Collection<InterestSites> interestSitesCollection;

    public TypeSite() {
    }

    public TypeSite(Integer idType) {
        this.idType = idType;
    }

    public TypeSite(Integer idType, String typeName) {
        this.idType = idType;
        this.typeName = typeName;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    // Left out of XML output, so marshalling a TypeSite does not pull in its sites.
    @XmlTransient
    public Collection<InterestSites> getInterestSitesCollection() {
        return interestSitesCollection;
    }

    public void setInterestSitesCollection(Collection<InterestSites> interestSitesCollection) {
        this.interestSitesCollection = interestSitesCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idType != null ? idType.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TypeSite)) {
            return false;
        }
        TypeSite other = (TypeSite) object;
        // Two instances with null ids, such as unsaved ones, count as equal and both hash to 0.
        if ((this.idType == null && other.idType != null) || (this.idType != null && !this.idType.equals(other.idType))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.mivato.TypeSite[ idType=" + idType + " ]";
    }
    
}
