/*
 * A message for the game loop's queue: a type code and an optional payload.
 */
package unnamed;

public final class Event {
  
  public short type;
  public Object data;
  
  public Event(short type) {
    this.type = type;
  }
  
  public Event(short type, Object data) {
    this.type = type;
    this.data = data;
  }
}
