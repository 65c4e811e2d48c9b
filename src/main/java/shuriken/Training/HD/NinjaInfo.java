/*
 * Shows a panel sprite with two text labels centred on it. The heading reads "LEVEL" when main.Ing
 * is set and "NIVEL" otherwise. Below it is a number that starts as "1", is drawn one z-layer
 * above the panel and is changed through setTexto.
 */
package shuriken.Training.HD;

public class NinjaInfo extends spriteAnimado
{
	int zIndexGeneral = 4;
	Texto level;
	Texto nivel;
	
	public NinjaInfo(CreadorImagen Grafico, float pX, float pY,boolean hActivo,MainActivity _main) 
	{
		super(Grafico, pX, pY, hActivo, _main);
		
		setZIndex(zIndexGeneral);
		String tLevel="NIVEL";
		if (main.Ing)tLevel="LEVEL";
		level = new Texto(tLevel, main.TextoMiniRanking, getX()+getWidth()/2, getY(),hActivo, _main);
		level.Alineado(0.50f, -0.8f);
		level.setColor(0, 0, 0, 1);
		
		nivel = new Texto("1", main.TextoRanking, getX()+getWidth()/2, getY()+getHeight()/2, hActivo, _main);
		nivel.Alineado(0.5f, 0.4f);
		nivel.setZIndex(zIndexGeneral+1);
		nivel.setColor(0, 0, 0, 1);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);	
	}
	
	public void setTexto(int texto)
	{
		if (nivel!=null)
		{
			nivel.Text(texto);
			// The text is re-centred after the change, because its width depends on the digits.
			nivel.CambiarPosicion(getX()+getWidth()/2,getY()+getHeight()/2);
		}
	}
	
	@Override
	public void outMemory()
	{
		// Both labels are released and nulled before the base sprite. setTexto checks nivel for
		// null for this reason.
		level.outMemory();
		level = null;
		nivel.outMemory();
		nivel = null;
		super.outMemory();
	}
}
