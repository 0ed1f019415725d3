/*
 * Static helpers for the game's Android screens and data. They format numbers and difficulty
 * labels, build text paints that share one font, and wrap or center text for canvas drawing. They
 * also split tower and skill ids, make random picks, and load bitmaps scaled down to bound memory.
 * Wrapping and centering measure text with the text's own Paint, so its BasePaint must be set
 * first. The placeholder overloads of getPartitionnedText rewrite the given BaseText in place
 * before delegating to the two-argument wrapper. One Random and one cached Typeface are shared by
 * all callers.
 */
package torroZo.game.lite.BlewTD;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.structures.GeneratorBase;
import torroZo.game.lite.BlewTD.business.structures.TowerBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class Utils
{
	/**
	 * Shared by getRandom100 and getRandomLoadText.
	 */
	static Random _randomGenerator = new Random();

	/**
	 * Looks up the string resource named app_id by name at runtime; when it is absent,
	 * getIdentifier yields 0 and getString throws, so any failure is caught, logged and replaced
	 * by a placeholder message.
	 */
	static String getAppIdFromResource(Context context) {
	    String appIdString;
	    try {
	        Resources resources = context.getResources();
	        String packageName = context.getPackageName();
	        String resourceName = "app_id";
	        int res_id = resources.getIdentifier(resourceName, "string", packageName);
	        appIdString = resources.getString(res_id);
	    } catch(Exception ex) {
	    	ex.printStackTrace();
	        appIdString = "??? (failed to retrieve APP ID)";
	    }
	    return appIdString;
	}
	
	/**
	 * Left-pads to three digits, e.g. 7 gives "007" and 42 gives "042"; values of 100 or more are
	 * returned unpadded.
	 */
	public static String zero_encode(int nbr)
	{
		if(nbr == 0)
		{
			return "001";
		}
		else if(nbr < 10)
		{
			return "00"+Integer.toString(nbr);
		}
		else if(nbr < 100)
		{
			return "0"+Integer.toString(nbr);
		}
		else
		{
			return String.valueOf(nbr);
		}
	}
	
	/**
	 * Loaded lazily on the first make_paint call and then reused by every paint it builds.
	 */
	private static Typeface _typeface;

	public static BasePaint make_paint(int color, float size, Resources resources)
	{
		if(_typeface == null)
		{
			_typeface = Typeface.createFromAsset(resources.getAssets(), "LCDPHONE.TTF");
		}
		BasePaint tp = new BasePaint();
		tp.set_paint(new Paint());
		tp.get_paint().setTypeface(_typeface);
		tp.get_paint().setColor(color);
		tp.get_paint().setTextSize(size);
		tp.set_fontName(1);
		return tp;
	}

	/**
	 * Any value other than the easy or normal constants, including unknown ones, is labelled HARD.
	 */
	public static String int_to_difficulty(int difffiulty)
	{
		switch(difffiulty)
		{
			case Constants.DIFFICULTY_EASY:
				return "EASY";
			case Constants.DIFFICULTY_NORMAL:
				return "NORMAL";
			default:
				return "HARD";

		}

	}

	/**
	 * Fills the placeholders in the text itself, so the caller's BaseText is changed. Millisecond
	 * arguments become seconds, e.g. time_per_trigger 1500 shows as "1.5".
	 */
	public static ArrayList<BaseText> getPartitionnedText(BaseText text, int width, int power, int time_per_trigger, int duration)
	{
		text.set_text(text.get_text().replace("[%power]", String.valueOf(power)));
		text.set_text(text.get_text().replace("[%trigger]", String.valueOf(((double)time_per_trigger/1000))));
		text.set_text(text.get_text().replace("[%time]", String.valueOf(((double)duration/1000))));
		return getPartitionnedText(text, width);
	}
	
	public static ArrayList<BaseText> getPartitionnedText(BaseText text, int width, int value)
	{
		text.set_text(text.get_text().replace("[%value]", String.valueOf(value)));
		return getPartitionnedText(text, width);
	}
	
	/**
	 * The tower argument is not used; the text is wrapped unchanged.
	 */
	public static ArrayList<BaseText> getPartitionnedText(BaseText text, int width, TowerBase towerBase)
	{
		return getPartitionnedText(text, width);
	}
	
	/**
	 * The generator argument is not used; the text is wrapped unchanged.
	 */
	public static ArrayList<BaseText> getPartitionnedText(BaseText text, int width, GeneratorBase generatorBase)
	{
		return getPartitionnedText(text, width);
	}
	
	/**
	 * Same line-wrapping as getPartitionnedText, but builds BaseTextMoving lines and also resets
	 * each line's initial Y when the Y positions are swapped.
	 */
	public static ArrayList<BaseTextMoving> getPartitionnedMovingText(BaseTextMoving text, int width) {
		ArrayList<BaseTextMoving> baseTexts = new ArrayList<BaseTextMoving>();
		int startPos = 0;
		int ctr = 0;
		BasePaint tp = text.get_basePaint();
		Rect rect = new Rect();
		if(text != null && text.get_text() != null && text.get_text().length() > 0)
		{
			for(int i = 1; i <= text.get_text().length(); i++)
			{
				tp.get_paint().getTextBounds(text.get_text(), startPos, i, rect);
				if(rect.width() > width-30)
				{	
					int lastPos = startPos + text.get_text().substring(startPos, i).lastIndexOf(" ");
					if(lastPos <= (startPos)) {
						lastPos = i;
					}
					
					if(startPos == 0)
					{
						baseTexts.add(new BaseTextMoving(text.get_text().substring(startPos, lastPos), text.get_x(), text.get_y(), text.get_basePaint()));
					}
					else
					{
						baseTexts.add(new BaseTextMoving(text.get_text().substring(startPos+1, lastPos), text.get_x(), text.get_y()+((int)text.get_basePaint().get_paint().getTextSize()+4)*ctr, text.get_basePaint()));
					}

					startPos = lastPos;
					ctr ++;
					//reached the end of the text with a remainder left: scan it again
					if(i == text.get_text().length())
					{
						i = lastPos;
					}

				}
				else if(i == text.get_text().length())
				{
					int lastPos = text.get_text().length();
					if(startPos == 0)
					{
						baseTexts.add(new BaseTextMoving(text.get_text().substring(startPos, lastPos), text.get_x(), text.get_y(), text.get_basePaint()));
					}
					else
					{
						baseTexts.add(new BaseTextMoving(text.get_text().substring(startPos+1, lastPos), text.get_x(), text.get_y()+((int)text.get_basePaint().get_paint().getTextSize()+4)*ctr, text.get_basePaint()));
					}
				}
			}
		}
		if(baseTexts != null && baseTexts.size() > 0) {
			for(int i=0;i<Math.ceil(baseTexts.size()/2.0);i++) {
				int tempY =baseTexts.get(i).get_y();
				baseTexts.get(i).set_y(baseTexts.get(baseTexts.size()-1-i).get_y());
				baseTexts.get(i).set_initialY(baseTexts.get(baseTexts.size()-1-i).get_y());
				baseTexts.get(baseTexts.size()-1-i).set_y(tempY);
				baseTexts.get(baseTexts.size()-1-i).set_initialY(tempY);
			}
		}
		return baseTexts;
	}
	
	/**
	 * Grows the window [startPos, i) one character at a time and measures it with the text's
	 * Paint. Once it exceeds width minus 30 px (270 px for width 300), the line breaks at the last
	 * space in the window. If there is no space, it is cut at i.
	 */
	public static ArrayList<BaseText> getPartitionnedText(BaseText text, int width) {
		ArrayList<BaseText> baseTexts = new ArrayList<BaseText>();
		int startPos = 0;
		int ctr = 0;
		BasePaint tp = text.get_basePaint();
		Rect rect = new Rect();
		if(text != null && text.get_text() != null && text.get_text().length() > 0)
		{
			for(int i = 1; i <= text.get_text().length(); i++)
			{
				tp.get_paint().getTextBounds(text.get_text(), startPos, i, rect);
				if(rect.width() > width-30)
				{	
					// lastIndexOf returns -1 when the window has no space, which makes lastPos
					// smaller than startPos, so the next check falls back to a hard cut at i.
					int lastPos = startPos + text.get_text().substring(startPos, i).lastIndexOf(" ");
					if(lastPos <= (startPos)) {
						lastPos = i;
					}
					
					if(startPos == 0)
					{
						baseTexts.add(new BaseText(text.get_text().substring(startPos, lastPos), text.get_x(), text.get_y(), text.get_basePaint()));
					}
					else
					{
						// Lines after the first start one past startPos to drop the breaking
						// space. Each line sits one text size plus 4 px lower than the previous
						// one.
						baseTexts.add(new BaseText(text.get_text().substring(startPos+1, lastPos), text.get_x(), text.get_y()+((int)text.get_basePaint().get_paint().getTextSize()+4)*ctr, text.get_basePaint()));
					}

					startPos = lastPos;
					ctr ++;
					//reached the end of the text with a remainder left: scan it again
					if(i == text.get_text().length())
					{
						// The overflow was found on the last character, so the loop resumes from
						// the break to emit the remaining tail as its own line.
						i = lastPos;
					}

				}
				else if(i == text.get_text().length())
				{
					// The remaining text fits, so it becomes the final line.
					int lastPos = text.get_text().length();
					if(startPos == 0)
					{
						baseTexts.add(new BaseText(text.get_text().substring(startPos, lastPos), text.get_x(), text.get_y(), text.get_basePaint()));
					}
					else
					{
						baseTexts.add(new BaseText(text.get_text().substring(startPos+1, lastPos), text.get_x(), text.get_y()+((int)text.get_basePaint().get_paint().getTextSize()+4)*ctr, text.get_basePaint()));
					}
				}
			}
		}
		// Reverses the Y positions so the first line of text is drawn lowest, e.g. 3 lines at y,
		// y+s, y+2s end up at y+2s, y+s, y. ceil(n/2) iterations let the middle line of an odd
		// count swap with itself.
		if(baseTexts != null && baseTexts.size() > 0) {
			for(int i=0;i<Math.ceil(baseTexts.size()/2.0);i++) {
				int tempY =baseTexts.get(i).get_y();
				baseTexts.get(i).set_y(baseTexts.get(baseTexts.size()-1-i).get_y());
				baseTexts.get(baseTexts.size()-1-i).set_y(tempY);
			}
		}
		return baseTexts;
	}
	
	/**
	 * Returns a new BaseText shifted left by half its measured width so the original x becomes the
	 * horizontal center, e.g. x 200 and width 80 give 160. Null input returns null.
	 */
	public static BaseText getCenteredText(BaseText text) {
		BaseText baseText = null;
		if(text != null)
		{
			BasePaint tp = text.get_basePaint();
			Rect rect = new Rect();
			tp.get_paint().getTextBounds(text.get_text(), 0, text.get_text().length(), rect);
			baseText = new BaseText(text.get_text(), text.get_x() - rect.width()/2, text.get_y(), text.get_basePaint());
			
		}
		return baseText;
	}
	
	public static BaseTextMoving getCenteredTextMoving(BaseTextMoving text) {
		BaseTextMoving baseText = null;
		if(text != null)
		{
			BasePaint tp = text.get_basePaint();
			Rect rect = new Rect();
			tp.get_paint().getTextBounds(text.get_text(), 0, text.get_text().length(), rect);
			baseText = new BaseTextMoving(text.get_text(), text.get_x() - rect.width()/2, text.get_y(), text.get_basePaint());
			
		}
		return baseText;
	}
	
	/**
	 * Truncates toward zero to two decimals rather than rounding, e.g. 3.14159 becomes 314.159,
	 * then 314, then 3.14.
	 */
	public static double round(double value)
	{
		value *= 100;
		value = (int) value;
		return (value / 100);
	}
	
	/**
	 * Gives the leading digit only for values from 0 to 9999, e.g. 4721 gives 4. From 10000 up,
	 * dividing by 1000 leaves several digits, e.g. 12345 gives 12. Negative values come back
	 * unchanged.
	 */
	public static int getLeftMostInt(int value)
	{
		if(value >= 10)
		{
			if(value < 100)
			{
					value /= 10;
			}
			else if(value < 1000)
			{
					value /= 100;
			}
			else
			{
				value /= 1000;
			}
		}
		return value;
	}
	
	/**
	 * Java's remainder keeps the sign, so negative input yields a value from -99 to 0.
	 */
	public static int getLastTwoDigits(int value)
	{
		return value % 100;
	}
	
	/**
	 * Renders the drawable at its intrinsic size onto a fresh bitmap; a null drawable yields null.
	 */
	@Deprecated
	public static Bitmap loadBitmap(Drawable drawable, Bitmap.Config config)
	{
		if(drawable == null)
		{
			return null;
		}
	    int intrinsicWidth = drawable.getIntrinsicWidth();
	    int intrinsicHeight = drawable.getIntrinsicHeight(); 
		Bitmap bitmap;
	
	    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
		Canvas canvas = new Canvas(bitmap);  
		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);
	    
		return bitmap;
	}

	/**
	 * Ids of 100 or more encode base*100 plus (level-1), e.g. 305 is base 3 at level 6. Ids below
	 * 100 are already a base id at level 1.
	 */
	public static int getTowerBaseId(int towerId) {
		if(towerId >= 100) {
			return (int) (java.lang.Math.floor(towerId / 100.0));
		} else {
			return towerId;
		}
	}

	public static int getTowerLevel(int towerId) {
		if(towerId < 100) {
			return 1;
		} else {
			return (int) (java.lang.Math.floor(towerId % 100)+1);
		}
	}
	
	/**
	 * Keeps the last two digits as the base, e.g. 1204 gives 4.
	 */
	public static int getSkillBaseId(int skillId) {
		return skillId % 100;
	}
	
	public static int getRandom100() {
		//returns a positive integer between 0-99
		return _randomGenerator.nextInt(100);
	}
	
	/**
	 * Picks uniformly among the load texts; the array must not be empty, or nextInt throws.
	 */
	public static String getRandomLoadText() {
		return Constants.LOAD_FUN_TEXTS[_randomGenerator.nextInt(Constants.LOAD_FUN_TEXTS.length)];
	}

	/**
	 * Decodes in two passes: first only the bounds, to choose a power-of-two sample size, then the
	 * scaled pixels.
	 */
	public static Bitmap decodeFile(File f) throws IOException
	{
		Bitmap b = null;
		//Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		FileInputStream fis = new FileInputStream(f);
		BitmapFactory.decodeStream(fis, null, o);
		fis.close();

		int scale = 1;
		if ((o.outHeight > 1600.0F) || (o.outWidth > 960.0F))
		{
			// Equals 2 to the power ceil(log2(max side / 960)), e.g. a 2000 px side gives a ratio
			// of about 2.08, log2 about 1.06, and a scale of 4. The longer side is used even when
			// only the height triggered scaling.
			scale = (int) Math.pow(2, (int) Math.ceil(Math.log(960.0 / Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
		}

		//Decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;

		fis = new FileInputStream(f);
		b = BitmapFactory.decodeStream(fis, null, o2);
		fis.close();

		return b;
	}

	static ArrayList<Image> _preloadImages;
}
