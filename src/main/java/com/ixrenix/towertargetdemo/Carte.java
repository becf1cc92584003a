/*
 * Loads one level. The map text becomes the objets grid of tile codes, and the theme's images are
 * decoded into fields and the img map. It also draws 30 explosion frames. Tiles 0-31 each get
 * variants at key+100 and key+200, and IOExceptions are printed rather than thrown.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Carte {
	public HashMap<Integer, Bitmap> img=new HashMap<Integer, Bitmap>();
	public ArrayList<ZoneExplosion> explosions = new ArrayList<ZoneExplosion>();
	public int rayonExplosion=60, mini=20;
	public int[][] objets;
	public Bitmap fond, sol, fuel, plane, canon, target;
	
	public Carte(String carte, String theme) {
		String content=""; 
		// The bonus theme reads from bonus/ and any other theme from theme/maps/. Each byte is
		// taken as one char.
		try {
			InputStream is;
	    	if (theme.equals("bonus"))
	    		is = Tools.getInstance().getResource().getAssets().open("bonus/"+carte);
			else
				is =  Tools.getInstance().getResource().getAssets().open(theme + "/maps/"+carte);
			int car=0;
			while ((car=is.read())!=-1) {
				content+=(char)car;
	        }
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// each map line holds 16 cells followed by a line separator
		objets = new int[(content.length()+1)/17][16];
		// Each line takes 17 chars, so (length+1)/17 also counts a last line without a separator:
		// two lines in 33 chars give 34/17 = 2 rows. An unread file gives 0 rows. Cell (i,j) is
		// char i*17+j minus '0'.
		for (int i=0; i<objets.length; i++) {
			for (int j=0; j<objets[i].length; j++) {
				char c = content.charAt((i*16)+i+j);
				objets[i][j]=c-'0';
			}
		}
		
		// For bonus maps the file name must parse as an integer, and that integer picks the theme
		// whose images are loaded.
		if (theme.equals("bonus"))
			theme = Options.getInstance().getThemeBonus(Integer.parseInt(carte));
		
		try {
			fond = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/fond.png"));
			sol = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/sol.png"));
			fuel = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/fuel.png"));
			plane = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/plane.png"));
			canon = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/canon.png"));
			target = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/target.png"));
			Paint co1 = new Paint();
			Paint co2 = new Paint();
			Paint co3 = new Paint();
			Paint co4 = new Paint();
			int cx=rayonExplosion,cy=rayonExplosion,r=rayonExplosion;
			int palier = 5;
			co1.setColor(Color.parseColor("#ff0000"));
			co2.setColor(Color.parseColor("#ff6b00"));
			co3.setColor(Color.parseColor("#ffcb00"));
			co4.setColor(Color.parseColor("#ffe600"));
			// Frames run from radius r/2 to r-1, which is 30 frames for r 60. Each frame is a
			// 120x120 bitmap of four concentric discs shrinking by 5 pixels each, with red
			// outermost.
			for (int i=(r/2); i<r; i++) {
				Bitmap bmp = Bitmap.createBitmap(rayonExplosion*2,rayonExplosion*2,Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(bmp);
				c.drawCircle(cx, cy, i, co1);
				if (i>palier)
					c.drawCircle(cx, cy, i-palier, co2);
				if (i>10)
					c.drawCircle(cx, cy, i-10, co3);
				if (i>15)
					c.drawCircle(cx, cy, i-15, co4);
				explosions.add(new ZoneExplosion(bmp,i));
			}
			
			img.put(1000, BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/1000.png")));
			for (int i=0; i<32; i++) {
				// Tile i is read from file i+48. An IOException stops all remaining loads.
				img.put(i, BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/"+(i+48)+".png")));
				createRocUnderSea(i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	public void createRocUnderSea(int nbre) {
		// The ground image is scaled to 20x40 and laid at alpha 120 over a mini-sized copy of the
		// tile. The +100 variant shows the top half, and the +200 variant, drawn at -mini, shows
		// the bottom half.
		Bitmap mer=Bitmap.createScaledBitmap(sol, 20, 40, true);
		Paint pt=new Paint();
		pt.setAlpha(120);
		Bitmap roc = Bitmap.createBitmap(img.get(nbre));
		Bitmap tmp = Bitmap.createBitmap(mini,mini,Bitmap.Config.ARGB_8888);
		Canvas c=new Canvas(tmp);
		c.drawBitmap(roc, 0, 0, null);
		c.drawBitmap(mer, 0, 0, pt);
		img.put(nbre+100, tmp);
		tmp = Bitmap.createBitmap(mini,mini,Bitmap.Config.ARGB_8888);
		c=new Canvas(tmp);
		c.drawBitmap(roc, 0, 0, null);
		c.drawBitmap(mer, 0, -mini, pt);
		img.put(nbre+200, tmp);
	}
	
	public Bitmap getImage(int nbre) {
		return img.get(nbre);
	}
}
