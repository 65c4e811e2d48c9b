/*
 * Wraps one SQLite database file, opened through the Context, that holds name/value tables with a
 * Nombre text column and a valor integer column. The constructor opens and then closes the file so
 * that it exists. Callers must call AbrirBD before using the table and row methods: each of them
 * checks database.isOpen() and otherwise does nothing, returning 0 or null.
 */
package shuriken.Training.HD;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BaseDatos
{

	private SQLiteDatabase database;
	String TAG = "shurikenhd";
	String nombreBD = "";
	String NombreTabla = "";
	String CrearTabla = "CREATE TABLE IF NOT EXISTS "+NombreTabla+" (userID INT PRIMARY KEY, Nombre VARCHAR(10), valor INT);";
	Context Context;

	public BaseDatos(Context context, String NombreDB)
	{
		Context = context;
		nombreBD= "" + NombreDB;
		
		AbrirBD();
		CerrarBD();
	}
	
	public void CrearTabla ( String NombreTB)
	{
		// IF NOT EXISTS makes repeat calls harmless. On failure the handle is closed, so AbrirBD
		// must be called again.
		NombreTabla = "" + NombreTB;
		CrearTabla = "CREATE TABLE IF NOT EXISTS "+NombreTabla+" (userID INT PRIMARY KEY, Nombre VARCHAR(10), valor INT);";

		try 
		{
			if (database.isOpen())
			{
				database.execSQL(CrearTabla);
			}
		} 
		catch(Exception e) 
		{
			Log.i(TAG, "Error al crear la Tabla"+e);
			if (database.isOpen())
			{
				database.close();
			}	
		}  
	}
	
	public void AbrirBD()
	{
		try
		{
			// Reopens only when there is no handle yet or the existing one was closed, so a second
			// call reuses the open connection.
			if (database != null)
			{
				if (!database.isOpen())
				{
					database = Context.openOrCreateDatabase(nombreBD, 0, null);
				}
			}else{
				database = Context.openOrCreateDatabase(nombreBD, 0, null); 
			}
		} 
		catch(Exception e) 
		{
			Log.i(TAG, "Error al abrir o crear la base de datos"+e);
		}
	}

	public void CerrarBD()
	{
		database.close();
	}
// ====================================================================================
	public long  AddNombre  (String _nombreTabla, String Nombre, int Valor)
	{
		long result = 0;
		
		if(database.isOpen()) 
		{
			ContentValues valor = new ContentValues();
			valor.put("Nombre", Nombre);
			valor.put("Valor", Valor);
			// insert returns the new row id, or -1 on failure; 0 is returned when the database is
			// closed.
			result = database.insert(_nombreTabla, null, valor);
		} 
		
		return result;
	}	

	public int UpdateNombre(String _nombreTabla, String Nombre, int Valor)
	{
		int result = 0;
		
		if(database.isOpen()) 
		{
			// El ContentValues guarda los campos que se pasan al update
			
			ContentValues valor = new ContentValues();
			
			valor.put("Nombre", Nombre); // Guardas el nombre
			valor.put("Valor", Valor);// Guardas el valor
			
		    // Changes every row whose Nombre equals the given name and returns the number of rows
		    // changed.
		    result = database.update(_nombreTabla, valor, "Nombre=?", new String[]{String.valueOf(Nombre)});
			 
		} 
		return result;
	}
	
	public int ReadNombre(String _nombreTabla, String Nombre)
	{
		Cursor c  = null;
		int ValorResultado = 0;
		
		try
		{
			if (database.isOpen())
			{
				String[] campos  = new String[]{"Nombre", "Valor"};
				// Fetches all rows and matches the name in Java. If the name appears more than
				// once, the last row read wins; 0 is returned when it is absent or the read fails.
				c = database.query(_nombreTabla, campos, null, null, null, null, null);
				
			}
			if (c!=null)
			{
				int ColumnaNombre = 0;
				int ColumnaValor = 1;
				int FilasLeidas = 0;
				int TotalFilas = c.getCount();
				if (TotalFilas > 0 ) 
				{
					if(c.moveToFirst())
					{
						do 
						{
							if (c.getString(ColumnaNombre).compareTo(Nombre) == 0)
							{
								ValorResultado = c.getInt(ColumnaValor);
							}
							FilasLeidas++;
						} 
						while  (c.moveToNext() && FilasLeidas < TotalFilas);
					}
				}
				c.close();
			}  
		} 
		catch(Exception e) 
		{
			Log.i(TAG, "Error al Leer la base de Datos"+e);
		}	
		
		return ValorResultado;
	}
	
	public Cursor ReadTabla(String _nombreTabla)
	{
		Cursor c  = null;
		
		try
		{
			if (database.isOpen())
			{
				String[] campos  = new String[]{"Nombre", "Valor"};
				// The cursor over Nombre and Valor is left open for the caller to close. The
				// result is null if the database is closed or the query fails.
				c = database.query(_nombreTabla, campos, null, null, null, null, null);	
			}
		} 
		catch(Exception e) 
		{
			Log.i(TAG, "Error al Leer la base de Datos"+e);
		}	
		
		return c;
	}
	
	public int DeleteNombre(String _nombreTabla, String Nombre)
	{
		int result = 0;

		if(database.isOpen()) 
		{
			result = database.delete(_nombreTabla, "Nombre=?", new String[]{String.valueOf(Nombre)});
		} 
		return result;
	}
	
	
	public void DeleteTabla( String _nombreTabla)
	{
		try 
		{
			if (database.isOpen())
			{
				// A where clause of 1 matches every row, so this empties the table but keeps it.
				database.delete(_nombreTabla, "1", null );
			}
		} 
		catch(Exception e) 
		{
			Log.i(TAG, "Error al Borrar la base de Datos"+e);
		}  
	}
	
	
}
