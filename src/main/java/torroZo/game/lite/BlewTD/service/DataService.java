/*
 * Persists player data in the app's private files: each method writes one serialized object under
 * a fixed file name with ObjectOutputStream and reads it back with ObjectInputStream. Every load
 * swallows all failures. Username loads fall back to an empty string, game-result loads to null,
 * and the deprecated instance loaders build a default object, writing it back only when the file
 * was missing. Every save returns true only if opening, writing and closing all succeed, and it
 * replaces any earlier file of the same name. The static methods need no instance; the deprecated
 * hero, inventory and settings methods are instance methods.
 */
package torroZo.game.lite.BlewTD.service;

import android.content.Context;
import android.content.res.Resources;

import torroZo.game.lite.BlewTD.business.gameSettings.GameBasicSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseGameResult;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataService {

	/**
	 * Private file holding the username as one serialized String.
	 */
	private final static String FILE_NAME_USERNAME =  "BlewTD_Username";

	/**
	 * Returns the saved username, or an empty string when the file is missing, cannot be
	 * deserialized or holds something else.
	 */
	public static String loadUsername(Context context, Resources resources) {
		String result;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_USERNAME);

			ois = new ObjectInputStream(fis1);

			// A ClassCastException here is also caught, so a file holding another type reads as an
			// empty name.
			result = (String)ois.readObject();
			ois.close();

		}catch (Exception ex) {
			//No saved username yet
			result = "";
		}
		return result;
	}

	public static boolean saveUsername(String username, Context context) {
		boolean isProcessOK = false;

		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			// MODE_PRIVATE makes the file readable only by this app and truncates any existing
			// content.
			fos1 = context.openFileOutput(FILE_NAME_USERNAME, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);

			oos.writeObject(username);
			oos.close();

			// Set only after close, which flushes the stream, so a failure while flushing also
			// reports false.
			isProcessOK = true;
		}
		catch (Exception ex){
		}

		return isProcessOK;
	}

	private final static String FILE_NAME_GAME_RESULT =  "BlewTD_GameResult"; 
	
	/**
	 * Returns the last saved GameResult, or null when none was saved or it cannot be read back, so
	 * callers must handle null.
	 */
	public static GameResult loadLastGameResults(Context context, Resources resources){
		GameResult gameResult;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_GAME_RESULT);
			ois = new ObjectInputStream(fis1);
			// A file written by a GameResult class whose serialized form no longer matches fails
			// here and also yields null.
			gameResult = (GameResult)ois.readObject();
			ois.close();
		}catch (Exception ex) {
			gameResult = null;

		}
		return gameResult;
	}

	/**
	 * Overwrites the single saved GameResult. If the object cannot be serialized, writeObject
	 * throws and false is returned.
	 */
	public static boolean saveLastGameResults(GameResult gameResult, Context context){
		boolean isProcessOK = false;
		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			fos1 = context.openFileOutput(FILE_NAME_GAME_RESULT, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);
			oos.writeObject(gameResult);
			oos.close();

			isProcessOK = true;
		}
		catch (Exception ex){
			//TODO do something with ex
		}
		
		return isProcessOK;
	}
	
	private final static String FILE_NAME_DUEL_GAME_RESULT =  "BlewTD_DuelGameResult"; 
	
	/**
	 * Same load pattern as loadLastGameResults, for duel results kept in their own file so both
	 * kinds survive side by side.
	 */
	public static OffenseGameResult loadLastDuelGameResults(Context context, Resources resources){
		OffenseGameResult gameResult;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_DUEL_GAME_RESULT);
			ois = new ObjectInputStream(fis1);
			gameResult = (OffenseGameResult)ois.readObject();
			ois.close();
		}catch (Exception ex) {
			gameResult = null;

		}
		return gameResult;
	}

	/**
	 * Overwrites the single saved duel result and returns false on any exception.
	 */
	public static boolean saveLastDuelGameResults(OffenseGameResult gameResult, Context context){
		boolean isProcessOK = false;
		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			fos1 = context.openFileOutput(FILE_NAME_DUEL_GAME_RESULT, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);
			oos.writeObject(gameResult);
			oos.close();

			isProcessOK = true;
		}
		catch (Exception ex){
			//TODO do something with ex
		}
		
		return isProcessOK;
	}
	
	private final static String FILE_NAME_HERO =  "BlewTD_Hero";
	
	/**
	 * Returns the saved Hero. On any read failure it instead returns a fresh hero filled in by
	 * makeBasicHero from resources.
	 */
	@Deprecated
	public Hero loadHero(Context context, Resources resources){
		Hero hero;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_HERO);

			ois = new ObjectInputStream(fis1);

			hero = (Hero)ois.readObject();
			ois.close();
		}catch (Exception ex) {
			//No saved hero yet, so build a basic one
			hero = new Hero();
			hero.makeBasicHero(resources);
			
			//Save it only when there was no file, so an unreadable one is kept
			if (ex instanceof FileNotFoundException) {
				// The save result is ignored. If this first save fails, the file is still missing,
				// so the next load rebuilds and retries.
				saveHero(hero,context);
			}
		}
		return hero;
	}

	@Deprecated
	public boolean saveHero(Hero hero, Context context){
		boolean isProcessOK = false;
		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			fos1 = context.openFileOutput(FILE_NAME_HERO, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);
			oos.writeObject(hero);
			oos.close();

			isProcessOK = true;
		}
		catch (Exception ex){
			//TODO do something with ex
		}
		
		return isProcessOK;
	}
	
	private final static String FILE_NAME_INVENTORY =  "BlewTD_Inventory";
	
	@Deprecated
	public GameComponents loadInventory(Context context, Resources resources){
		GameComponents gameComponents;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_INVENTORY);

			ois = new ObjectInputStream(fis1);

			gameComponents = (GameComponents)ois.readObject();
			ois.close();
		}catch (Exception ex) {
			//No saved inventory yet, so build a basic one
			System.out.println("first time - building basic inventory");
			gameComponents = new GameComponents();
			gameComponents.makeBasicComponents(resources);
			
			if (ex instanceof FileNotFoundException) {
				saveInventory(gameComponents,context);
			}
		}
		return gameComponents;
	}

	@Deprecated
	public boolean saveInventory(GameComponents inventory, Context context){
		boolean isProcessOK = false;
		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			fos1 = context.openFileOutput(FILE_NAME_INVENTORY, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);
			oos.writeObject(inventory);
			oos.close();

			isProcessOK = true;
		}
		catch (Exception ex){
			//TODO do something with ex
		}
		
		return isProcessOK;
	}
	
	private final static String FILE_NAME_GAME_SETTINGS =  "BlewTD_GameSettings";
	
	@Deprecated
	public GameBasicSettings loadGameBasicSettings(Context context){
		GameBasicSettings result;
		FileInputStream fis1;
		ObjectInputStream ois;
		try {
			fis1 = context.openFileInput(FILE_NAME_GAME_SETTINGS);
			ois = new ObjectInputStream(fis1);

			result = (GameBasicSettings)ois.readObject();
			ois.close();
		}catch (Exception ex) {
			//No saved settings yet, so build the basic ones
			result = new GameBasicSettings();
			result.makeBasicGameSettings();
			
			if (ex instanceof FileNotFoundException) {
				saveGameBasicSettings(result,context);
			}
		}
		return result;
	}

	@Deprecated
	public boolean saveGameBasicSettings(GameBasicSettings gameBasicSettings, Context context){
		boolean isProcessOK = false;
		FileOutputStream fos1;
		ObjectOutputStream oos;
		try{
			fos1 = context.openFileOutput(FILE_NAME_GAME_SETTINGS, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos1);

			oos.writeObject(gameBasicSettings);
			oos.close();

			isProcessOK = true;
		}
		catch (Exception ex){
			//TODO do something with ex
		}
		
		return isProcessOK;
	}

}
