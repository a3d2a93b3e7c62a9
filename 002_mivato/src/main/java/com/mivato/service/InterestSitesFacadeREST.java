/*
 * Serves a REST GET endpoint that turns free text into a list of interest sites. It strips Spanish
 * stopwords from the text, searches a freshly loaded ontology for matching site ids, then asks the
 * database for those sites ranked by jarowinkler similarity between the raw text and each name.
 * When the ontology finds nothing, the database query instead returns the ten most similar sites
 * overall. Each result row is reloaded as an entity and copied into an InterestSite for the JSON
 * response.
 */
package com.mivato.service;

import com.mivato.model.InterestSite;
import com.mivato.model.InterestSites;
import com.mivato.ontology.conection.ConectionOntology;
import com.mivato.ontology.querys.OntologyQuerys;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

import org.apache.lucene.analysis.es.SpanishAnalyzer;

@Stateless
@Path("com.mivato.interestsites")
public class InterestSitesFacadeREST extends AbstractFacade<InterestSites> {

    @PersistenceContext(unitName = "WServMivaToPU")
    private EntityManager em;

    public InterestSitesFacadeREST() {
        super(InterestSites.class);
    }

    @GET
    @Path("sites/{query}")
    @Produces({"application/json;charset=utf-8"})
    public List<InterestSite> find(@PathParam("query") String query) 
    { 
        System.out.println("Web Service Llamado, Consulta: " + query);
        
        // Reads the ontology file again on every request and closes the execution once the search
        // is done.
        ConectionOntology ont = new ConectionOntology();
        ont.start();
        
        OntologyQuerys querys = new OntologyQuerys(ont);
        // Keeps the raw text for the similarity ranking; the cleaned, uppercased form is used only
        // for the ontology search.
        String typedQuery = query;
        query = this.deleteDeadWords(query);
        List<String> sitesIds = querys.searchSites(query.toUpperCase());
        ont.stop();
        
        Query nativeQuery;
        // An empty id list would produce "in ()", so this branch ranks every site instead and caps
        // the result at 10.
        if(sitesIds.isEmpty())
            nativeQuery =
            em.createNativeQuery("SELECT id_site, name, type_site, latitude, longitude, jarowinkler(?1, name )"
                + " FROM interest_sites "
                + "order by 6 desc "
                + "limit 10")
                .setParameter(1, typedQuery);
        else
        {
            // Joins the ids with commas, for example ["3","7","12"] becomes "3,7,12", and splices
            // the result straight into the IN clause.
            String cad = "";
            for(int i = 0; i < sitesIds.size(); i++)
            {
                if(i != (sitesIds.size() - 1))
                    cad = cad + sitesIds.get(i) + ",";
                else
                    cad = cad + sitesIds.get(i);
            }
            nativeQuery =
            em.createNativeQuery("SELECT id_site, name, type_site, latitude, longitude, jarowinkler(?1, name )"
                + " FROM interest_sites "
                + "WHERE id_site in (" + cad 
                + ") order by 6 desc "
                + "limit 30;")
                .setParameter(1, typedQuery);
        }
        
        // Each row holds id_site, name, type_site, latitude, longitude and the score, in that
        // order; only o[0] is used below.
        List<Object[]> sitesInit = nativeQuery.getResultList();
        List<InterestSite> sites = new ArrayList<>();
        
        for (Object[] o : sitesInit)
        {
            System.out.print(o[0]);
            // getSingleResult throws if the named query finds no row or more than one row for the
            // id.
            InterestSites s = (InterestSites) 
                    em.createNamedQuery("InterestSites.findByIdSite")
                    .setParameter("idSite", o[0]).getSingleResult();
            
            InterestSite is = new InterestSite();
            is.setName(s.getName());
            is.setLatitude(s.getLatitude());
            is.setLongitude(s.getLongitude());
            // Assumes every site has a type, because getTypeSite() is dereferenced here.
            is.setTypeSite(s.getTypeSite().getTypeName());
            sites.add(is);
        }
        
        System.out.println("Consulta: "+query+", Enviado");
        return sites;
    }
    
    /**
     * Lowercases the text so its tokens can match the analyzer's lowercase stopword set. It drops
     * listed words and rejoins the rest with single spaces, so "plaza de nariño" becomes "PLAZA
     * NARIÑO". Consecutive spaces leave empty tokens, and those tokens are kept.
     */
    public String deleteDeadWords(String words)
    {
        words = words.toLowerCase();
        SpanishAnalyzer sa = new SpanishAnalyzer();
        String aux = "";
        for(String val: words.split(" "))
        {
            if(!sa.getStopwordSet().contains(val))
                aux += val + " ";
        }
        aux = aux.trim();
        return aux.toUpperCase();
    }
    
    @Override
    protected EntityManager getEntityManager() {
        return em;
    }
}
