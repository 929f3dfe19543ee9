/*
 * One-method callback that receives an int index from its caller.
 */
package transit.lines;

public interface LineListener {
   
   void onIndex( int index );
   
}
