/*
 * Loads one image asset into its own RGBA_8888 bilinear texture atlas of TamanoX by TamanoY. It
 * cuts the image into a Columnas by Filas grid of tiles from the top-left and uploads the atlas to
 * the texture manager. getImagen hands the tiled region to sprites.
 */
package shuriken.Training.HD;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CreadorImagen
{		
	private TiledTextureRegion imagen;
	public int TotalFrames = 0;
	
	public CreadorImagen(String Grafico, int TamanoX, int TamanoY, int Columnas, int Filas,MainActivity main) 
	{

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(), TamanoX, TamanoY, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		imagen = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, main, Grafico, 0, 0, Columnas, Filas);
		main.getTextureManager().loadTexture(mBitmapTextureAtlas);
		// Number of tiles; for example, 2 columns by 2 rows gives 4.
		TotalFrames = (Columnas * Filas);
	}
	public TiledTextureRegion getImagen()
	{
		return imagen;
	}
}
