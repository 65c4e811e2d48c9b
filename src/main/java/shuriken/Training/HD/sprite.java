/*
 * AndEngine Sprite built from one asset image that tracks its own position, velocity and start
 * position alongside the engine's. CambiarPosicion and Mover set posicion and the engine position
 * together, with Mover adding velocidad once per call. CambiarPosicionInicial also resets the
 * remembered start. ObtenerImagenTiled is a separate helper that loads a sheet into its own atlas
 * and slices it into tiles.
 */
package shuriken.Training.HD;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;

public class sprite extends Sprite{
    public float Porcentaje;
    public int Frame;
    public int Columnas=0;
    public int Filas=0;
    private MainActivity main;

    public Vector2 tamanocamara;
    public Vector2 posicion;
    public float width;
    public float height;
    public Vector2 velocidad;
    public Vector2 posicionInicial;//se le da valor al crearse el sprite
    public boolean visible=true;

    public sprite(String Grafico, float pX, float pY,int TamanoX,int TamanoY, MainActivity _main) {
        // The image region comes from the atlas main holds before this call; the new atlas created
        // next replaces it and receives the next sprite's image.
        super(pX, pY,BitmapTextureAtlasTextureRegionFactory.createFromAsset(_main.SPBitmapTextureAtlas, _main, Grafico, 0, 0), _main.getVertexBufferObjectManager());
        main=_main;
        main.SPBitmapTextureAtlas= new BitmapTextureAtlas(main.getTextureManager(),TamanoX,TamanoY,TextureOptions.BILINEAR); 
        main.getTextureManager().loadTexture(main.SPBitmapTextureAtlas);
		// Cloned so later changes to main.TamanoCamara leave this copy unchanged.
		tamanocamara=main.TamanoCamara.Clone();
		posicion=new Vector2(pX,pY);
		// Scaled size is captured once at construction; later scale changes don't update these
		// fields.
		width=getWidthScaled();
		height=getHeightScaled();
		velocidad=new Vector2(0,0);
        posicionInicial=new Vector2(posicion.X,posicion.Y);
    }

    static TiledTextureRegion ObtenerImagenTiled( String Grafico,int TamanoX,int TamanoY,int Columnas,int Filas,MainActivity main) {
	    // Each call makes and loads its own TamanoX by TamanoY RGBA_8888 atlas, and the sheet
	    // placed at (0,0) is split into Columnas by Filas equal tiles.
	    final BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(),TamanoX,TamanoY, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR); 
	    final TiledTextureRegion imagen = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, main, Grafico, 0, 0, Columnas, Filas);
	    main.getTextureManager().loadTexture(mBitmapTextureAtlas);
	   return imagen;
	   
	}

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
    	super.preDraw(pGLState, pCamera);
    	// Dithering is turned on after the base preDraw, on every draw of this sprite.
    	pGLState.enableDither();
    }
   
    public void CambiarPosicion(Vector2 _Pos) {
		posicion=new Vector2(_Pos.X, _Pos.Y);
    	setPosition(posicion.X,posicion.Y);
    }

    public void CambiarPosicionInicial(Vector2 _Pos) {
        posicion=new Vector2(_Pos.X, _Pos.Y);
        posicionInicial=new Vector2(posicion.X,posicion.Y);
        setPosition(posicion.X,posicion.Y);
    }

	public void Mover() {
		CambiarPosicion(new Vector2((posicion.X+velocidad.X),(posicion.Y+velocidad.Y)));
	}
	
	public void setVelocidad(float x,  float y){
		this.velocidad=new Vector2(x, y);
	}

    public void setvisible(boolean valor){
        // Keeps the public visible field in step with the engine's visibility; calling setVisible
        // directly leaves the field unchanged.
        visible=valor;
        setVisible(visible);
    }

}
