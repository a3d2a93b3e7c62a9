/*
 * Serves routes and their stops over REST, reading them through a container-injected JPA
 * EntityManager. The route search first finds stops near a start point and near an end point with
 * spatial native SQL. It then pairs stops that share a route, where the start stop comes before
 * the end stop in sequence, and ranks the pairs by summed distance. It keeps the best pair per
 * route and loads the Routes and Stops entities through named queries. Another endpoint lists
 * routes whose names start with a given letter, each with its stops, and a test endpoint cuts a
 * fixed WKT linestring between two of its vertices using string helpers.
 */
package com.mivato.service;

import com.mivato.model.RouteComplete;
import com.mivato.model.RouteStops;
import com.mivato.model.Routes;
import com.mivato.model.Stops;
import com.mivato.model.StopsRoutes;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * A stateless EJB, so the container supplies pooled instances and injects em before any endpoint
 * runs, and no request state is kept in fields.
 */
@Stateless
@Path("com.mivato.routes")
public class RoutesFacadeREST extends AbstractFacade<Routes> {
    /**
     * Injected from the WServMivaToPU persistence unit; getEntityManager hands this same instance
     * to the inherited facade methods such as count().
     */
    @PersistenceContext(unitName = "WServMivaToPU")
    private EntityManager em;

    /**
     * Passes the entity class so the generic facade knows which entity its inherited operations
     * work on.
     */
    public RoutesFacadeREST() {
        super(Routes.class);
    }

    
    /**
     * Answers with the closest stop pair per route that links the two points, sorted by total
     * distance ascending. It answers null, not an empty list, when either point has no nearby stop
     * or when no route joins them in order.
     */
    @GET
    @Path("route/{start_lat}/{start_long}/{end_lat}/{end_long}")
    @Produces({"application/json;charset=utf-8"})
    public List<RouteStops> routeAlgorithm(@PathParam("start_lat") Double start_lat,@PathParam("start_long") Double start_long,
            @PathParam("end_lat") Double end_lat, @PathParam("end_long") Double end_long){
        //buscar paradas cercanas al punto de inicio
        Query query = em.createNativeQuery("SELECT id_stop FROM stops s\n" +
                                            "WHERE ST_CONTAINS(\n" +
                                            "ST_BUFFER(ST_POINT( ? , ? ), 0.005), \n" +
                                            "ST_POINT(s.latitude, s.longitude));");
        // Parameters go in the same order as the stored columns, latitude then longitude, because
        // the stop side is built as ST_POINT(s.latitude, s.longitude).
        query.setParameter(1, start_lat);
        query.setParameter(2, start_long);
        List<String> startStops = query.getResultList();
        //Sino se encuentra ninguna parada cercana
        if(startStops.isEmpty()){
            // Nothing can be paired without a start stop, so the method stops before running the
            // end-stop and join queries.
            return null;
        }
        // Builds the quoted, comma-separated list for the SQL IN clause, with no comma after the
        // last id; for ids A and B it yields 'A','B'.
        String first_condition="";
        for(int i=0;i<startStops.size(); i++){
            if(i!=startStops.size()-1){
                first_condition += "'"+startStops.get(i)+"',";
            }else{
                first_condition += "'"+startStops.get(i)+"'";
            }
        }
        System.out.println("Posicion Inicio: "+start_lat+","+start_long);
        System.out.println("Condicion #1: "+first_condition);
        //Buscar paradas cercanas al punto de destino final
        query = em.createNativeQuery("SELECT id_stop FROM stops s\n" +
                                            "WHERE ST_CONTAINS(\n" +
                                            "ST_BUFFER(ST_POINT( ? , ? ), 0.005), \n" +
                                            "ST_POINT(s.latitude, s.longitude));");
        // The same buffer query is run again for the destination, and its result list replaces
        // startStops' query object.
        query.setParameter(1, end_lat);
        query.setParameter(2, end_long);
        List<String> endStops = query.getResultList();
        //Sino se encuentra ninguna parada cercana
        if(endStops.isEmpty()){
            // The join below needs at least one end stop, and an empty IN list would not be valid
            // SQL either.
            return null;
        }
        // Built the same way as first_condition, for example 'C' for a single end stop C.
        String second_condition="";
        for(int i=0;i<endStops.size(); i++){
            if(i!=endStops.size()-1){
                second_condition += "'"+endStops.get(i)+"',";
            }else{
                second_condition += "'"+endStops.get(i)+"'";
            }
        }
        System.out.println("Posicion Llegada: "+end_lat+","+end_long);
        System.out.println("Condicion #2: "+second_condition);
        // t1 holds route/stop rows for the start stops and t2 those for the end stops. They are
        // joined on the same route with different stops, and t1.secuence < t2.secuence keeps only
        // pairs travelled in order. Column 6 is the distance from the start point to the boarding
        // stop plus the distance from the end point to the alighting stop, so ORDER BY 6 puts the
        // shortest combined walk first.
        String qr =     "SELECT\n" +
                        "t1.route_name, t1.id_stop, t2.id_stop, t1.secuence,t2.secuence,ST_DISTANCE(ST_POINT( ? , ? ),ST_POINT(t1.latitude,t1.longitude)) + ST_DISTANCE(ST_POINT( ? , ? ),ST_POINT(t2.latitude,t2.longitude)) FROM\n" +
                        "(SELECT route_name, s.id_stop, latitude, longitude, secuence FROM stops_routes sr JOIN stops s\n" +
                        "ON sr.id_stop=s.id_stop\n" +
                        "WHERE\n" +
                        "s.id_stop in\n" +
                        "( "+first_condition+" )" +
                        ")t1 JOIN\n" +
                        "(SELECT route_name, s.id_stop, latitude, longitude, secuence " +
                        "FROM stops_routes sr JOIN stops s\n" +
                        "ON sr.id_stop=s.id_stop\n" +
                        "WHERE\n" +
                        "s.id_stop in "+
                        "( "+second_condition+" ))t2\n" +
                        "ON t1.route_name=t2.route_name AND t1.id_stop != t2.id_stop\n" +
                        "WHERE t1.secuence<t2.secuence\n" +
                        "ORDER BY 6;";
        System.out.print(qr);
        query = em.createNativeQuery(qr);
        // The four placeholders all sit in column 6: the start coordinates are measured against t1
        // and the end coordinates against t2.
        query.setParameter(1, start_lat);
        query.setParameter(2, start_long);
        query.setParameter(3, end_lat);
        query.setParameter(4, end_long);
        List<Object[]> result = query.getResultList();
        System.out.print(result.size());
        // An empty join means no route serves both areas in the right order, which falls through
        // to the null at the end.
        if(!result.isEmpty()){
            //Se filtra el resultado, ya que solo se deben retornar la rutas y las paradas mas cercanas (una por ruta)
            List<Object[]> oneResultPerRoute = new ArrayList();
            List<String> routesNames = new ArrayList();
            // Because rows arrive sorted by combined distance, the first row seen for each
            // route_name is its best pair, and later rows for that name are dropped. For example,
            // rows (R1, 0.002), (R2, 0.003), (R1, 0.004) keep only the first two.
            for(int i=0;i<result.size(); i++){
                if(i==0){
                    oneResultPerRoute.add(result.get(i));
                    routesNames.add(result.get(i)[0].toString());
                }else if(!routesNames.contains(result.get(i)[0].toString())){
                    oneResultPerRoute.add(result.get(i));
                    routesNames.add(result.get(i)[0].toString());
                }
            }
            // One RouteStops is built per kept row, so the output keeps the ascending-distance
            // order.
            List<RouteStops> routeFinal = new ArrayList();
            for(Object[] o : oneResultPerRoute){
                //Se busca la ruta, la parada de inicio y la parada de final
                List<Routes> route = em.createNamedQuery("Routes.findByName").
                setParameter("name", o[0]).getResultList();
                // o[1] and o[2] are the start and end stop ids from the native row. Each lookup is
                // expected to return at least one Stops, since get(0) follows.
                List<Stops> startStop = em.createNamedQuery("Stops.findByIdStop").
                setParameter("idStop", o[1]).getResultList();
                List<Stops> endStop = em.createNamedQuery("Stops.findByIdStop").
                setParameter("idStop", o[2]).getResultList();
                RouteStops routeFinalitem = new RouteStops();
                //Se agregan a routeFinal
                routeFinalitem.setRoute(route.get(0));
                // The start and end stops come from the same row, so they always belong to the
                // route set just above.
                routeFinalitem.setStart_stop(startStop.get(0));
                routeFinalitem.setEnd_stop(endStop.get(0));
                routeFinal.add(routeFinalitem);
            }
            return routeFinal;
        }
        // Reached only when the join produced no rows.
        return null;
    }
    
    /**
     * Lists routes whose name starts with the single given letter, matched case-insensitively on
     * input because the letter is upper-cased. Each route is returned with its stops.
     */
    @GET
    @Path("byRouteType/{routeType}")
    @Produces({"application/json;charset=utf-8"})
    public List<RouteComplete> findByRouteType(@PathParam("routeType") String routeType){

        //Se comprueba la longitud de la cadena ".length()"
        if(routeType.length() != 1){
            // Only a one-character type is accepted; any other length answers null before any
            // query runs.
            return null;
        }
        // Sorts by the first character of detail_route, then by characters 2 and 3 cast to int
        // (PostgreSQL :: cast), then by the full text. Because of the cast, "A02" sorts before
        // "A10" numerically, but it needs those two characters to be digits.
        String sql = "SELECT name FROM routes WHERE name LIKE ? "+
                "order by substring(detail_route, 1, 1), substring(detail_route, 2, 2)::int, detail_route";
        Query qr = em.createNativeQuery(sql);
        // For input "b" the LIKE pattern becomes "B%", so every name beginning with B matches.
        qr.setParameter(1, routeType.toUpperCase()+"%");
        List<String> routes = qr.getResultList();
        if(routes.isEmpty()){
            // No matching names answers null, while matching names that all lack stops answer an
            // empty list.
            return null;
        }
        List<RouteComplete> finalList = new ArrayList();
            for(int i=0; i<routes.size(); i++ ){
                List<StopsRoutes> stopsroutes = em.createNamedQuery("StopsRoutes.findByRouteName").
                setParameter("routeName", routes.get(i)).getResultList();
                System.out.print(routes.get(i));
                // Routes with no stop links are skipped, so the output can be shorter than routes.
                if(!stopsroutes.isEmpty()){
                    // All StopsRoutes rows share the route name, so the first one's route stands
                    // for the route. The stops are added in the order the named query returns
                    // them.
                    RouteComplete custom = new RouteComplete(stopsroutes.get(0).getRoutes());
                    ArrayList<Stops> stops = new ArrayList();
                    for(StopsRoutes o : stopsroutes){
                        stops.add(o.getStops());
                    }
                    custom.setStops(stops);
                    finalList.add(custom);
                }
            }
        return finalList;
    }
    
    /**
     * Runs splitLinestring on a fixed linestring and two fixed points whose coordinates appear
     * verbatim as vertices of that line. The response body is null.
     */
    @GET
    @Path("test")
    @Produces({"application/json"})
    public String routeAlg(){
        String route = "LINESTRING Z (1.18299806823 -77.25985314697 0,1.183523 -77.26026 0,1.183908 -77.260668 0,"
                + "1.1844079 -77.2612275 0,1.1850091 -77.2618644 0,1.1855849 -77.2624844 0,1.1862105 -77.2631349 0,"
                + "1.1863286 -77.2631998 0,1.1865284 -77.2631231 0,1.1866342 -77.2630124 0,1.1867049 -77.2629087 0,"
                + "1.1866944 -77.2628247 0,1.1865548 -77.2623802 0,1.1862305 -77.261367 0,1.186044 -77.260735 0,"
                + "1.18604 -77.260554 0,1.186194 -77.259816 0,1.1862919 -77.2596513 0,1.1864722 -77.259643 0,"
                + "1.1865924 -77.2597382 0,1.187054 -77.2602774 0,1.1875562 -77.2608512 0,1.1881349 -77.2615603 0,"
                + "1.1885894 -77.2620898 0,1.1887793 -77.2621739 0,1.1889845 -77.2624327 0,1.1893112 -77.2629035 0,"
                + "1.1894501 -77.26283 0,1.1896175 -77.2627228 0,1.1902686 -77.2623517 0,1.1904467 -77.2623339 0,"
                + "1.1907595 -77.2626084 0,1.1910251 -77.2628383 0,1.191317 -77.2630947 0,1.1913316 -77.2631076 0,"
                + "1.1915052 -77.2632468 0,1.1915258 -77.2632633 0,1.1917319 -77.263441 0,1.1917949 -77.2634737 0,"
                + "1.1919496 -77.2635531 0,1.1920547 -77.2635559 0,1.1921998 -77.2635272 0,1.1922214 -77.2635482 0,"
                + "1.1924054 -77.2637269 0,1.1924884 -77.2638193 0,1.1929621 -77.26422 0,1.1932023 -77.2644894 0,"
                + "1.1933611 -77.264823 0,1.1938788 -77.2649701 0,1.1942601 -77.2650814 0,1.194332 -77.26512 0,"
                + "1.1946425 -77.2656745 0,1.1947957 -77.2659695 0,1.1943522 -77.2661591 0,1.1939504 -77.2663791 0,"
                + "1.1940185 -77.2668868 0,1.1942256 -77.2672748 0,1.1944262 -77.2676506 0,1.1949629 -77.2684012 0,"
                + "1.1951039 -77.2686432 0,1.1947948 -77.2688501 0,1.1945581 -77.269049 0,1.1945287 -77.2691999 0,"
                + "1.1944282 -77.2694345 0,1.1942547 -77.2698169 0,1.1941825 -77.2701599 0,1.1941927 -77.2701994 0,"
                + "1.194295 -77.2705976 0,1.1942851 -77.2713367 0,1.1942835 -77.2714591 0,1.1942832 -77.2714813 0,"
                + "1.194259 -77.2721024 0,1.1942308 -77.2724275 0,1.1938202 -77.2732834 0,1.1934605 -77.2739173 0,"
                + "1.1933381 -77.274122 0,1.1932851 -77.2742533 0,1.1931654 -77.2747227 0,1.19306 -77.2753535 0,"
                + "1.1929962 -77.2756907 0,1.1929781 -77.2757868 0,1.1929271 -77.2760496 0,1.1928531 -77.276479 0,"
                + "1.192812 -77.2767146 0,1.1927236 -77.2772238 0,1.1926939 -77.2775634 0,1.1927554 -77.2780872 0,"
                + "1.19282 -77.2785027 0,1.1928783 -77.2786869 0,1.1929092 -77.2787847 0,1.1930529 -77.279239 0,"
                + "1.1933017 -77.2791667 0,1.1942571 -77.2790581 0,1.1951697 -77.2789571 0,1.1959427 -77.2788859 0,"
                + "1.196816 -77.2788164 0,1.1977289 -77.2787363 0,1.1981232 -77.2786781 0,1.1984119 -77.2786363 0,"
                + "1.1991657 -77.2785857 0,1.2000169 -77.2785239 0,1.2003054 -77.278524 0,1.2005588 -77.2785564 0,"
                + "1.2009927 -77.2786464 0,1.2017535 -77.2788043 0,1.2023865 -77.2789497 0,1.2026565 -77.2790196 0,"
                + "1.2028052 -77.2789679 0,1.2028766 -77.2789032 0,1.2029513 -77.2788729 0,1.2030132 -77.2788665 0,"
                + "1.2030972 -77.2788825 0,1.2031842 -77.2789371 0,1.2032359 -77.2790074 0,1.2032609 -77.2790921 0,"
                + "1.2032576 -77.2791703 0,1.2035328 -77.2793511 0,1.2040718 -77.2796605 0,1.2045647 -77.2799255 0,"
                + "1.2050578 -77.2801991 0,1.2052375 -77.2802989 0,1.2053755 -77.2803835 0,1.2058193 -77.2806392 0,"
                + "1.2065436 -77.2810531 0,1.2065508 -77.2810265 0,1.2068132 -77.2803215 0,1.2071191 -77.2794995 0"
                + ",1.2071837 -77.279326 0,1.2074299 -77.2786702 0,1.2075136 -77.278717 0,1.2079057 -77.2790068 0,"
                + "1.2081318 -77.2792109 0,1.2088443 -77.2797939 0,1.2091339 -77.2795982 0,1.2098847 -77.279098 0"
                + ",1.2105244 -77.2786299 0,1.2109818 -77.2791703 0,1.2115578 -77.279456 0,1.2118187 -77.2795692 0"
                + ",1.212444 -77.2798491 0,1.2132932 -77.280202 0,1.2141416 -77.2805694 0,1.2149859 -77.2809435 0"
                + ",1.2158191 -77.2813153 0,1.2165308 -77.2815971 0,1.2166421 -77.281632 0,1.2168717 -77.2818611 0"
                + ",1.2173358 -77.2823248 0,1.2174956 -77.281982 0,1.2179055 -77.2811892 0,1.2182906 -77.2803655 0"
                + ",1.2188121 -77.2806207 0,1.2191949 -77.280785 0,1.2199386 -77.2811373 0,1.2205602 -77.2813904 0"
                + ",1.2205686 -77.2813938 0,1.2208152 -77.2814947 0,1.2209926 -77.2815526 0,1.2212038 -77.2817375 0"
                + ",1.2213032 -77.281842 0,1.2215262 -77.2820069 0,1.2215998 -77.2820614 0,1.2222649 -77.282671 0"
                + ",1.2230671 -77.2833914 0,1.2234816 -77.2837832 0,1.2239168 -77.2842058 0,1.2242428 -77.2845162 0"
                + ",1.2243971 -77.2846631 0,1.2245796 -77.2848404 0,1.2249387 -77.2851847 0,1.22536 -77.2855928 0"
                + ",1.2257058 -77.2859185 0,1.2260172 -77.2862316 0,1.2263208 -77.2865597 0,1.226379 -77.2866146 0"
                + ",1.2266387 -77.2868594 0,1.2270428 -77.2872641 0,1.2273399 -77.2875543 0,1.2274899 -77.2876919 0"
                + ",1.2284255 -77.288552 0,1.2286068 -77.2887229 0,1.2287668 -77.2889039 0,1.2289379 -77.2891464 0"
                + ",1.2290621 -77.2894004 0,1.2292651 -77.2898218 0,1.2297403 -77.29087 0,1.2300101 -77.2914487 0"
                + ",1.2304887 -77.2924396 0,1.2309362 -77.2933661 0,1.231366 -77.2942808 0,1.231609 -77.2947762 0"
                + ",1.231753 -77.2952249 0,1.2321686 -77.2959951 0,1.2325662 -77.2966343 0,1.2332712 -77.2975696 0"
                + ",1.2333666 -77.2977106 0,1.2340492 -77.2987196 0)";
        // Both points must match vertex text exactly, since splitLinestring compares coordinate
        // strings, not numbers.
        String point1 = "POINT Z (1.187054 -77.2602774 0)";
        String point2 = "POINT Z (1.2230671 -77.2833914 0)";
        splitLinestring(route, point1, point2);
        return null;
    }
            
    /**
     * Returns a 2D-tagged WKT LINESTRING made of the vertices between the two points, inclusive,
     * always in the line's own order. Each point is located by the first vertex whose latitude
     * text equals its latitude, and longitude plays no part. For latitudes [a, b, c, d] with
     * point1 at c and point2 at b, the result is LINESTRING (b lb 0,c lc 0).
     */
    private String splitLinestring(String route, String point1, String point2){
        route = normalizeRouteGeometry(route);
        point1 = normalizePoint(point1);
        point2 = normalizePoint(point2);
        StringTokenizer tokens = new StringTokenizer(route);
        ArrayList<String> latitude = new ArrayList();
        ArrayList<String> longitude = new ArrayList();
        
        // Tokens are read two at a time as latitude then longitude, so the normalized route must
        // hold an even number of tokens.
        while(tokens.hasMoreTokens()){
            latitude.add(tokens.nextToken());
            longitude.add(tokens.nextToken());
        }
        
        // Only the first token of each normalized point, its latitude, is used for matching.
        tokens = new StringTokenizer(point1);
        String p1lat = tokens.nextToken();
        
        tokens = new StringTokenizer(point2);
        String p2lat = tokens.nextToken();
        String cad = "LINESTRING (";
        // Picks whichever point comes first along the line as the start of the loop, so swapping
        // point1 and point2 yields the same segment.
        if(latitude.indexOf(p1lat) < latitude.indexOf(p2lat)){
            for(int i=latitude.indexOf(p1lat); i<=latitude.indexOf(p2lat); i++){
                
                // Every vertex but the last gets " 0," appended; the last closes the string with "
                // 0)". When both points hit the same vertex, the else branch runs and a one-vertex
                // linestring is produced.
                if(i != latitude.indexOf(p2lat)){
                    cad += ""+latitude.get(i)+" "+longitude.get(i)+" 0,";
                }else{
                    cad += ""+latitude.get(i)+" "+longitude.get(i)+" 0)";
                }
            }
        }else{
            for(int i=latitude.indexOf(p2lat); i<=latitude.indexOf(p1lat); i++){
                if(i != latitude.indexOf(p1lat)){
                    cad += ""+latitude.get(i)+" "+longitude.get(i)+" 0,";
                }else{
                    cad += ""+latitude.get(i)+" "+longitude.get(i)+" 0)";
                }
            }
        }
        return cad;
    }
    
    /**
     * Turns "LINESTRING Z (x1 y1 0,x2 y2 0)" into "x1 y1  x2 y2". It drops everything up to "("
     * and the trailing ")", turns each "0," into a space, and then cuts the final " 0".
     */
    private String normalizeRouteGeometry(String geometry){
        int index = geometry.indexOf("(");
        geometry = geometry.substring(index+1);
        
        geometry = geometry.substring(0, geometry.length()-1);
        
        // replaceAll treats "0," as a regex, so every zero Z value that is followed by a comma
        // becomes a separator. Only the last Z value remains, because no comma follows it.
        geometry = geometry.replaceAll("0,"," ");
        
        // Removes the last vertex's " 0", which the comma-based replacement could not reach.
        geometry = geometry.substring(0, geometry.length()-2);
        
        return geometry; 
    }
    
    /**
     * Turns "POINT Z (x y 0)" into "x y" by keeping the text inside the parentheses and cutting
     * its last two characters.
     */
    private String normalizePoint(String point){
        int index = point.indexOf("(");
        point = point.substring(index+1);
        
        point = point.substring(0, point.length()-1);
        
        // The two characters cut are the space and the zero Z value, which assumes a single-digit
        // Z.
        point = point.substring(0, point.length()-2);
        
        return point;
    }


    /**
     * Returns the inherited facade count() as plain text.
     */
    @GET
    @Path("count")
    @Produces({MediaType.TEXT_PLAIN})
    public String countREST() {
        return String.valueOf(super.count());
    }

    /**
     * Hands the injected em to the inherited facade operations.
     */
    @Override
    protected EntityManager getEntityManager() {
        return em;
    }
    
}
