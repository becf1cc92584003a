/*
 * Holds the game's settings and progress as one shared instance, stored in the "ESCAPE"
 * preferences file of the activity passed to init, which must run before any other method because
 * every preference read or write goes through that activity. Progress per theme lives in the
 * themes map and is saved as one "THEMES" string. Earned stars are separate boolean keys of the
 * form theme_index. loadFullLevel rebuilds the level list from that map. Sound and vibration flags
 * gate play and vibre, and the sound players are created lazily and recreated after a playback
 * failure.
 */
package com.ixrenix.towertargetdemo;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Options
{
	private static final String PREFS_NAME = "ESCAPE";

	public ArrayList<NomLevel> getLevels() {
		return levels;
	}

	public void setLevels(ArrayList<NomLevel> levels) {
		this.levels = levels;
	}

	private static final Options instance = new Options();
	private Vibrator vib;
  
    public static final int SON_CLIC = 0;
    public static final int SON_CANON = 1;
    public static final int SON_WIN = 2;
    public static final int SON_LOSE = 3;
    TowerTarget escape;
    private int vitesse = 1;
	/**
	 * Theme code to highest level reached; a theme missing from the map counts as locked.
	 */
	private HashMap<String, Integer> themes = new HashMap<String, Integer>();
	private ArrayList<NomLevel> levels= new ArrayList<NomLevel>();
	MediaPlayer mpClic;
	MediaPlayer mpWin;
	MediaPlayer mpLose;
	MediaPlayer mpCanon;
    
    boolean sound=true;
    boolean vibe=true;
    boolean cheatMode=false;
    boolean firstLaunch = true;

	// Loads the sounds, with at most a few attempts
	public void loadSounds()
	{
		// cptSounds starts at 0, so the body runs for at most four calls; players that already
		// exist are kept.
		if (cptSounds<=3)
		{
			cptSounds++;
			if (mpClic==null)
				mpClic = MediaPlayer.create(escape,R.raw.clic);
			if (mpWin==null)
				mpWin = MediaPlayer.create(escape,R.raw.win);
			if (mpLose==null)
				mpLose = MediaPlayer.create(escape,R.raw.lose);
			if (mpCanon==null)
				mpCanon = MediaPlayer.create(escape,R.raw.canon);
			if (mpDing==null)
				mpDing = MediaPlayer.create(escape,R.raw.ding);
		}
	}
  
	MediaPlayer mpDing;
	public static final int SON_DING = 4;
	
	/**
	 * Reloads themes from preferences first, so the lock state of world2 and world3 follows the
	 * saved progress; world1 and bonus are always added, and each world links to the previous
	 * entry.
	 */
	public void loadFullLevel()
	{
		levels.clear();
		loadLevel();
		levels.add(new NomLevel(escape.getString(R.string.world1),"world1",true,24,18,null));
		if (themes.get("world2")!=null)
			levels.add(new NomLevel(escape.getString(R.string.world2),"world2",true,24,18,levels.get(0)));
		else
			levels.add(new NomLevel(escape.getString(R.string.world2),"world2",false,24,18,levels.get(0)));
		if (themes.get("world3")!=null)
			levels.add(new NomLevel(escape.getString(R.string.world3),"world3",true,4,18,levels.get(1)));
		else
			levels.add(new NomLevel(escape.getString(R.string.world3),"world3",false,4,18,levels.get(1)));
		
		levels.add(new NomLevel(escape.getString(R.string.bonus),"bonus",true,10,0,null));
	}
	
	public static Options getInstance()
	{
		return instance;
	}

	public Vibrator getVib() {
		return vib;
	}
	
	/**
	 * Counts loadSounds attempts, including those triggered by a failing play.
	 */
	int cptSounds = 0;
	public void loadFirstLaunch()
	{
		
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		firstLaunch = param.getBoolean("FIRSTLAUNCH", true);
	}
	
   
    /**
     * Runs once per install, guarded by the COMPATIBILITE flag: it drops saved world2 progress and
     * moves world1 from 12 to 13, then saves and sets the flag so later launches skip it.
     */
    public void compatibiliteAscendante()
	{
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		boolean compatibilite = param.getBoolean("COMPATIBILITE",false);

		if (compatibilite==false)
		{
			loadFullLevel();
			themes.remove("world2");
			if (themes.get("world1")==12)
			{
				themes.remove("world1");
				themes.put("world1",13);
			}
			saveLevel();
			SharedPreferences.Editor edit = param.edit();
			
			edit.putBoolean("COMPATIBILITE",true);
			edit.commit();
		}
	}
	
	public void init(TowerTarget s)
	{
		escape = s;
		// Order matters: the migration must rewrite the themes before the final loadFullLevel
		// builds the list the game uses.
		loadFirstLaunch();
		compatibiliteAscendante();
		loadSounds();
		loadFullLevel();
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		sound = param.getBoolean("SOUND",true);
		vibe = param.getBoolean("VIBE",true);
		// Cheat mode is never persisted, so every launch starts without it.
		cheatMode = false;
	}
	
	/**
	 * Counts 7 and above map to world2 and lower ones to world1; for example 7 gives world2 and 6
	 * gives world1.
	 */
	public String getThemeBonus(int nbre)
	{
		String rtr = "world1";
		if (nbre>6)
		{
			rtr = "world2";
		}
		return rtr;
	}
	
	public int getNbreLevel(String theme)
	{
		for (int i=0;i<levels.size();i++)
		{
			if (levels.get(i).code.equals(theme))
			{
				return levels.get(i).nbre;
			}
		}
		// An unknown theme code yields 0.
		return 0;	
	}
    public void setVib(Vibrator vib) {
		this.vib = vib;
	}

	public void vibre(long tps)
    {
    	// vib must already be set through setVib when vibration is on.
    	if (isVibe())
    		vib.vibrate(tps);
    }
    public void vibre()
    {
    	vibre(500);
    }
	public int getVitesse() {
		return vitesse;
	}

	public void setVitesse(int vitesse) {
		this.vitesse = vitesse;
	}

	/**
	 * Stars needed for a bonus level: the non-bonus level total, divided by the bonus count, times
	 * niveau; with 60 levels and 10 bonus levels, niveau 3 needs 6 * 3 = 18 stars.
	 */
	public int getStarsForBonus(int niveau) {
		int levels=0;
		for (int i=0;i<this.levels.size();i++)
		{
			if (!this.levels.get(i).code.equals("bonus"))
				levels+= this.levels.get(i).nbre;
		}
		return (levels/getNbreLevel("bonus"))*niveau;
	}
	
	public boolean isThemeDispo(String theme) {
		return (themes.get(theme)!=null) ? themes.get(theme)>0 : false;
	}

	  public int getThemeLevel(String theme){
			// For bonus the level is computed from stars: with 60 levels, 10 bonus levels and 20
			// stars, 20 / (60 / 10) = 3.
			if (theme.equals("bonus"))
			{
				int stars=0;
				int levels = 0;
				for (int i=0;i<this.levels.size();i++)
				{
					NomLevel l = this.levels.get(i);
					if (!l.code.equals("bonus"))
					{
						levels+=l.nbre;
						for (int j=0;j<l.nbre;j++)
						{
							if (isStar(l.code,j))
								stars++;							
						}
					}
				}
				return stars/(levels/getNbreLevel("bonus"));
			}
			else
				return (themes.get(theme)==null)?1:themes.get(theme);
		}
	  /**
	   * A theme seen for the first time just stores nbre; only a known theme raises its stored
	   * level when nbre is higher and unlocks the next world on reaching 19. The star index is
	   * nbre - 2.
	   */
	  public void setThemeLevel(String theme, int nbre, boolean starOk)
	  {
		  if (themes.get(theme)==null)
		  {
				themes.put(theme,nbre);
				saveLevel();
				if (starOk)
					saveStar(theme,nbre-2);
		  }
		  else
		  { 
			  if (starOk)
				  saveStar(theme,nbre-2);
			  if (themes.get(theme)<nbre)
			  {
				  themes.put(theme,nbre);
				  saveLevel();
			  }
			  if (nbre==19)
			  {
				   	String nextTheme = "";
					if (theme.equals("world1"))
					{
						nextTheme = "world2";
					}
					else if (theme.equals("world2"))
					{
						nextTheme = "world3";
					}
					else if (theme.equals("world3"))
					{
						nextTheme = "world4";
					}
					// The next theme is opened at level 1 only if it is absent or below 1, then
					// the list is rebuilt to show it unlocked.
					if (!nextTheme.equals("") && (themes.get(nextTheme)==null || getThemeLevel(nextTheme)<1))
					{
						themes.put(nextTheme,1);
						saveLevel();
						loadFullLevel();
					}
			  }
		  }
		  
	  }

	  public void saveStar(String theme, int nbre)
	  {
		  SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);

		  SharedPreferences.Editor edit = param.edit();
		  edit.putBoolean(theme+"_"+nbre,true);
		  edit.commit();		  
	  }
	  /**
	   * Serialises each entry as name:level!, e.g. world1=5 and world2=1 give "world1:5!world2:1!"
	   * in HashMap order.
	   */
	  public void saveLevel()
	  {
		 String sThemes = "";
		 Iterator<String> it = themes.keySet().iterator();
		 while (it.hasNext())
		 {
			 String theme = it.next();
			 int pos = themes.get(theme);
			 sThemes+=theme+":"+pos+"!";
		 }
		 
		 SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		 
		 SharedPreferences.Editor edit = param.edit();
		 edit.putString("THEMES",sThemes);
		 edit.commit();
	  }

	  public void loadLevel()
	  {
		  themes.clear();
	     String tmp = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE).getString("THEMES","");
	     if (tmp.length()>0)
	     {
	    	 // Pieces without exactly one colon are skipped; a non-numeric level makes parseInt
	    	 // throw.
	    	 String[] theme = tmp.split("!");
	    	 if (theme.length>0)
	    	 {
	    		 for (int i=0;i<theme.length;i++)
	    		 {
	    			 String[] th = theme[i].split(":");
	    			 if (th.length==2)
	    			 {
	    				 themes.put(th[0],Integer.parseInt(th[1]));
	    			 }
	    		 }	    		 
	    	 }
	     }
	     // With no saved progress, world1 starts unlocked at level 1.
	     if (themes.size()==0)
	     {
	    	 themes.put("world1",1);	
	     }

	  }

	public boolean isStar(String theme, int nbre) {
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		return param.getBoolean(theme+"_"+nbre,false);
	}
		
	public void play(int quoi)
	{
		try
		{
			if (isSound())
			{
				if (quoi==SON_CLIC)
				{   
					mpClic.start();
				}
				else if (quoi==SON_CANON)
					mpCanon.start();
				else if (quoi==SON_LOSE)
					mpLose.start();
				else if (quoi==SON_WIN)
					mpWin.start();
				else if (quoi==SON_DING)
					mpDing.start();
			}
		}
		catch (Exception e)
		{
			// A player that failed to be created is null and makes start throw, so this retries
			// creating it while attempts remain.
			loadSounds();
		}

	}
	public boolean isSound() {
		return sound;
	}
	public void setSound(boolean sound) {
		// Each setter commits to preferences before updating the field, so the value survives a
		// restart.
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = param.edit();
		edit.putBoolean("SOUND",sound);
		edit.commit();
		this.sound = sound;
	}
	public boolean isVibe() {
		return vibe;
	}
	public void setVibe(boolean vibe) {
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = param.edit();
		edit.putBoolean("VIBE",vibe);
		edit.commit();
		this.vibe = vibe;
	}
	public boolean isCheatMode() {
		return cheatMode;
	}
	public void setCheatMode(boolean cheatMode) {
		this.cheatMode = cheatMode;
	}
	public boolean isFirstLaunch() {
		return firstLaunch;
	}
	public void setFirstLaunch(boolean firstLaunch) {
		SharedPreferences param = escape.getSharedPreferences(PREFS_NAME, escape.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = param.edit();
		edit.putBoolean("FIRSTLAUNCH",firstLaunch);
		edit.commit();
		this.firstLaunch = firstLaunch;
	}
}
