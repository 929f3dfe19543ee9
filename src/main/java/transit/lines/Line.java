package transit.lines;

import java.util.HashSet;
import java.util.Set;

public class Line {
   
   public final String name;
   public       Set<Station> stations;
   
   public final int order;
   /**
    * @return the order
    */
   public int getOrder(){
      return order;
   }
   
   public Line( String name, int order ){
      this.stations = new HashSet<>();
      this.name = name;
      this.order = order;
   }
   
}
