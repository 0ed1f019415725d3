package torroZo.game.lite.BlewTD.graphics.font;

class TextureRegion {
	public float u1, v1;
	public float u2, v2;

	// Converts a pixel rectangle inside the texture into normalized UV coordinates
	public TextureRegion(float texWidth, float texHeight, float x, float y,
			float width, float height) {
		// Example: a 512x256 texture with x=128, width=64 gives u1=0.25 and u2=0.375.
		this.u1 = x / texWidth;
		this.v1 = y / texHeight;
		u2 = this.u1 + width / texWidth;
		v2 = this.v1 + height / texHeight;
	}
}
