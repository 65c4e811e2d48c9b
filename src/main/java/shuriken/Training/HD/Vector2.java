/*
 * Mutable float pair; setI truncates toward zero, so 2.7 becomes 2.0 and -2.7 becomes -2.0.
 */
package shuriken.Training.HD;

public class Vector2 {
  public float X, Y;
  public Vector2(float _X, float _Y) { X = _X; Y = _Y; }
  public void setF(float _X, float _Y) { X = _X; Y = _Y; }
  public void setI(float _X, float _Y) { X = (int)_X; Y = (int)_Y; }
  public Vector2 Clone() { return (new Vector2(X, Y)); }
}
