package com.ixtebex.shootbubble.font;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws non-negative numbers with bitmap digit glyphs. Each draw appends the glyphs of its number
 * to numberArray (the dot variant also fills resultsNumberArray), so callers clear the arrays
 * after every draw. y is the bottom of the digits, which advance by glyph width times the scale
 * and are aligned inside [x, x+width]. The colour set by SetRGB is put on the batch for the draw
 * and the batch colour is restored afterwards. Calls must sit between the caller's begin and end.
 */
public class NumberClass {
	public enum HAlignment { LEFT, CENTER, RIGHT }

	// 数字到字母的映射，下标为数字
	private Letter[] integerToLetterMap = new Letter[10];
	// 当前要绘制的数字字母
	private ArrayList<Letter> numberArray = new ArrayList<Letter>();
	// 加入分隔点之后要绘制的字母
	private ArrayList<Letter> resultsNumberArray = new ArrayList<Letter>();
	private Letter dotLetter = null;

	private float scaleX = 1f;
	private float scaleY = 1f;

	private float r = 1f;
	private float g = 1f;
	private float b = 1f;
	private float a = 1f;

	public NumberClass() {}

	/**
	 * digits[i] is drawn with glyphs[i]. Digits left without a glyph are skipped when drawing.
	 */
	public void SetIntegerToLetterMap(int[] digits, Letter[] glyphs) {
		for (int i = 0; i < digits.length; i++) {
			integerToLetterMap[digits[i]] = glyphs[i];
		}
	}

	public void SetScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void SetRGB(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public void ClearNumberArray() {
		numberArray.clear();
	}

	public void ClearResultsNumberArray() {
		resultsNumberArray.clear();
	}

	/**
	 * Unscaled width of the digits of n; the caller applies its own scale.
	 */
	public float GetNumberWidth(long n) {
		float width = 0;
		String digits = Long.toString(n);
		for (int i = 0; i < digits.length(); i++) {
			Letter letter = integerToLetterMap[digits.charAt(i) - '0'];
			if (letter != null) {
				width += letter.width;
			}
		}
		return width;
	}

	public void DrawWrapped(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment) {
		AddNumber(n);
		DrawLetters(spriteBatch, numberArray, x, y, width, alignment, a);
	}

	/**
	 * Same as DrawWrapped, but the digits are centred vertically on y.
	 */
	public void DrawCenterWrapped(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment) {
		AddNumber(n);
		float height = 0;
		for (int i = 0; i < numberArray.size(); i++) {
			height = Math.max(height, numberArray.get(i).height * scaleY);
		}
		DrawLetters(spriteBatch, numberArray, x, y - height / 2, width, alignment, a);
	}

	/**
	 * The alpha given to SetRGB is ignored: the batch keeps its current alpha, so a fade set on
	 * the batch by the caller still applies.
	 */
	public void DrawWrappedNotWithAlpha(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment) {
		AddNumber(n);
		DrawLetters(spriteBatch, numberArray, x, y, width, alignment, spriteBatch.getColor().a);
	}

	/**
	 * Pop-in draw: y is scaled toward centerY by the current scale, as the dialog around it is.
	 * x is used as given.
	 */
	public void DrawWapped(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment, float centerY) {
		DrawWrapped(spriteBatch, n, x, centerY + (y - centerY) * scaleY, width, alignment);
	}

	/**
	 * Pop-in draw: the box [x, x+width] and y are scaled toward (centerX, centerY) by the current
	 * scale.
	 */
	public void DrawWappedWithXY(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment, float centerX, float centerY) {
		DrawWrapped(spriteBatch, n, centerX + (x - centerX) * scaleX, centerY + (y - centerY) * scaleY, width * scaleX, alignment);
	}

	/**
	 * Pop-in draw right-aligned so the digits end at x, inside the box [x-width, x], scaled toward
	 * (centerX, centerY) like DrawWappedWithXY.
	 */
	public void DrawWappedWithXYRight(SpriteBatch spriteBatch, long n, float x, float y, float width, float centerX, float centerY) {
		DrawWappedWithXY(spriteBatch, n, x - width, y, width, HAlignment.RIGHT, centerX, centerY);
	}

	/**
	 * Pop-in draw like DrawWapped, with the dot region between digit groups of three, for example
	 * 1.234.567.
	 */
	public void DrawWrappedWithDot(SpriteBatch spriteBatch, long n, float x, float y, float width, HAlignment alignment, float centerY, TextureRegion dot) {
		AddNumber(n);
		if (dotLetter == null || dotLetter.region != dot) {
			dotLetter = new Letter(dot.getRegionX(), dot.getRegionY(), dot.getRegionWidth(), dot.getRegionHeight(), dot);
		}
		for (int i = 0; i < numberArray.size(); i++) {
			if (i > 0 && (numberArray.size() - i) % 3 == 0) {
				resultsNumberArray.add(dotLetter);
			}
			resultsNumberArray.add(numberArray.get(i));
		}
		DrawLetters(spriteBatch, resultsNumberArray, x, centerY + (y - centerY) * scaleY, width, alignment, a);
	}

	/**
	 * Appends the glyph of each decimal digit of n, most significant first.
	 */
	private void AddNumber(long n) {
		String digits = Long.toString(n);
		for (int i = 0; i < digits.length(); i++) {
			Letter letter = integerToLetterMap[digits.charAt(i) - '0'];
			if (letter != null) {
				numberArray.add(letter);
			}
		}
	}

	/**
	 * Draws the letters at the current scale with their bottom at y, aligned inside [x, x+width].
	 */
	private void DrawLetters(SpriteBatch spriteBatch, ArrayList<Letter> letters, float x, float y, float width, HAlignment alignment, float alpha) {
		float textWidth = 0;
		for (int i = 0; i < letters.size(); i++) {
			textWidth += letters.get(i).width * scaleX;
		}
		if (alignment == HAlignment.CENTER) {
			x += (width - textWidth) / 2;
		} else if (alignment == HAlignment.RIGHT) {
			x += width - textWidth;
		}
		float oldColor = spriteBatch.getPackedColor();
		spriteBatch.setColor(r, g, b, alpha);
		for (int i = 0; i < letters.size(); i++) {
			Letter letter = letters.get(i);
			spriteBatch.draw(letter.region, x, y, letter.region.getRegionWidth() * scaleX, letter.region.getRegionHeight() * scaleY);
			x += letter.width * scaleX;
		}
		spriteBatch.setPackedColor(oldColor);
	}
}
