/*
 * AndEngine Text of up to 100 characters, centred and white, that attaches itself to the main
 * scene or, with hActivo, to the HUD. Positions refer to an anchor point that Alineado sets as
 * fractions of width and height. CambiarPosicion converts the anchor to the top-left corner, X()
 * and Y() convert back, and Mover steps the anchor by velocidad. outMemory and registerTouchArea
 * act on the same container that inMemory chose.
 */
package shuriken.Training.HD;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;

public class Texto extends Text{
    /**
     * Anchor fractions: 0 is the left or top edge, 0.5 the centre, 1 the right or bottom edge.
     */
    private float alineacionX=0;
    private float alineacionY=0;
    public boolean Voltear=false;
    boolean hudActivo=false;
    MainActivity main;

    public Vector2 velocidad;
    Vector2 posicion;

    public Texto(CharSequence _Texto,IFont Fuente, float pX, float pY, MainActivity _main) {
        // This constructor always attaches to the main scene and leaves hudActivo false.
        super(pX, pY, Fuente, _Texto,100,new TextOptions(HorizontalAlign.CENTER), _main.getVertexBufferObjectManager());
        setColor(1f, 1f, 1f, 1);
        setZIndex(6);
        main=_main;
        main.mMainScene.attachChild(this);//por defecto asociamos cualquier texto en la escena principal
        velocidad=new Vector2(0,0);
    }

    public Texto(CharSequence _Texto,IFont Fuente, float pX, float pY,boolean hActivo, MainActivity _main) {
        super(pX, pY, Fuente, _Texto,100,new TextOptions(HorizontalAlign.CENTER), _main.getVertexBufferObjectManager());
        setColor(1f, 1f, 1f, 1);
        main=_main;
        velocidad=new Vector2(0,0);
        setZIndex(6);
        hudActivo=hActivo;
        // Attaching through inMemory picks the same container that outMemory later detaches from.
        inMemory();
    }
    
    public void Text(CharSequence valor) {
        setText(valor);
    }
 
    public void Text(int valor) {
        // Ints go through the CharSequence overload, so subclasses that override it also see
        // numeric updates.
        Text(""+valor);
    }
 
    public void inMemory(){
    		if (hudActivo){main.hud.attachChild(this);}else{main.mMainScene.attachChild(this);}
    }

    public void outMemory(){
		if (hudActivo){main.hud.detachChild(this);main.hud.unregisterTouchArea(this);}else{main.mMainScene.detachChild(this);main.mMainScene.unregisterTouchArea(this);}
    }

    public void registerTouchArea(){
		if (hudActivo){main.hud.registerTouchArea(this);}else{main.mMainScene.registerTouchArea(this);}
    }
    
    public void Alineado(float valorX,float valorY){
    	alineacionX=valorX;
    	alineacionY=valorY;
    	// Re-applying the current top-left as the anchor shifts the text by the new fractions: at
    	// X 100 with width 200, alignment 0.5 moves it to 0.
    	CambiarPosicion(getX(),getY());
    }

    public void CambiarPosicion(Vector2 _Pos) {
    	// The given point is the anchor. With width 200 and alineacionX 0.5, X=400 gives
    	// setX(300), truncated to int; posicion keeps it unrounded for Mover.
    	posicion=new Vector2(_Pos.X, _Pos.Y);
    	setX((int)_Pos.X-((int)(getWidth()*alineacionX)));
    	setY((int)_Pos.Y-((int)(getHeight()*alineacionY)));
    }
    
    public void CambiarPosicion(float X,float Y) {
    	CambiarPosicion(new Vector2(X,Y));
    }
    
    public void Mover() {
        // Moves the anchor point, fractions included, not the top-left corner.
        if (posicion==null){posicion=new Vector2(X(),Y());}
        CambiarPosicion(new Vector2((posicion.X+velocidad.X),(posicion.Y+velocidad.Y)));
    }
    
    public void setEscala(float valor){
		setScale(valor);
		// Scaling about the centre makes the text grow in place.
		setScaleCenter(getWidth()/2, getHeight()/2);
    }
 
    public void setVelocidad(float x,  float y){
    	this.velocidad=new Vector2(x, y);
    }
    
 
    public float X(){
    	// Inverse of CambiarPosicion: the top-left plus the truncated offset gives back the
    	// anchor.
    	return getX()+(int)(getWidth()*alineacionX);
    }
    
    public float Y(){
    	return getY()+(int)(getHeight()*alineacionY);
    }

}
