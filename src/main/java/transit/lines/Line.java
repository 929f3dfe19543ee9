/*
 * Holds a line's fixed name and int colour, plus a public, reassignable station set that starts
 * empty for each new Line.
 */
package transit.lines;

import java.util.HashSet;
import java.util.Set;

public class Line {
   
   public final String name;
   public       Set<Station> stations;
   
   public final int colour;
   /**
    * @return the colour
    */
   public int getColour(){
      return colour;
   }
   
   public Line( String name, int colour ){
      this.stations = new HashSet<>();
      this.name = name;
      this.colour = colour;
   }
   
}
