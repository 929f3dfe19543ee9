/*
 * Holds a station name and a list of its lines; addLine appends a Line only if that same object
 * isn't already listed.
 */
package transit.lines;

import java.util.ArrayList;
import java.util.List;

public final class Station {

   public Station( String name ) {
      this.name = name;
      this.lines = new ArrayList<>();
   }
   
   public final void addLine(Line line ){
      if(!lines .contains( line )){
         lines .add( line );
      }
   }
   
   public final String name;
   public List<Line> lines;

}
