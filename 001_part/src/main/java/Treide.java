/**
 * Builds and applies 4x4 transformation matrices in fixed point, where 256 stands for 1.0, stored
 * row by row in 16-element int arrays. The factory methods return new matrices, mul composes two
 * of them, and transform or perspective rewrite a flat array of x, y, z triples in place. The 3x3
 * linear entries are scaled by 256, and every product with them is shifted right by 8. The
 * translation entries in column 3 are added as plain coordinates. Row 3 is read only by mul.
 */
public
class Treide
{
	static public int[] translate(int x, int y, int z)
	{
		int[] T = new int[16];
		T[0] = 16 << 4;
		// Translation sits in column 3 unscaled, so translate(5, 0, 0) moves x = 10 to 15 under
		// transform.
		T[3] = x;
		T[5] = 16 << 4;
		T[7] = y;
		T[10] = 16 << 4;
		T[11] = z;
		T[15] = 16 << 4;
		return T;
	}

	// angles are given in units of which 92160 make a full turn
	static public int[] rotateX(int xWinkel)
	{
		// The factor is 2π / 92160, so 23040 units give a quarter turn, where sin rounds to 256
		// and cos to 0.
		double rad = xWinkel * 6.81769239060285e-05;
		int sin = (int)Math.round(Math.sin(rad) * 16 * 16);
		int cos = (int)Math.round(Math.cos(rad) * 16 * 16);
		int[] R = new int[16];
		R[0] = 16 << 4;
		R[5] = cos;
		R[6] = -sin;
		R[9] = sin;
		R[10] = cos;
		R[15] = 16 << 4;
		return R;
	}

	static public int[] rotateY(int yWinkel)
	{
		double rad = yWinkel * 6.81769239060285e-05;
		int sin = (int)Math.round(Math.sin(rad) * 16 * 16);
		int cos = (int)Math.round(Math.cos(rad) * 16 * 16);
		int[] R = new int[16];
		R[0] = cos;
		R[2] = sin;
		R[5] = 16 << 4;
		R[8] = -sin;
		R[10] = cos;
		R[15] = 16 << 4;
		return R;
	}

	static public int[] rotateZ(int zWinkel)
	{
		double rad = zWinkel * 6.81769239060285e-05;
		int sin = (int)Math.round(Math.sin(rad) * 16 * 16);
		int cos = (int)Math.round(Math.cos(rad) * 16 * 16);
		int[] R = new int[16];
		R[0] = cos;
		R[1] = -sin;
		R[4] = sin;
		R[5] = cos;
		R[10] = 16 << 4;
		R[15] = 16 << 4;
		return R;
	}

	/**
	 * Factors are in 256ths, so scale(512, 256, 256) doubles x and keeps y and z.
	 */
	static public int[] scale(int x, int y, int z)
	{
		int[] S = new int[16];
		S[0] = x;
		S[5] = y;
		S[10] = z;
		S[15] = 16 << 4;
		return S;
	}

	static public int[] reflect(int x, int y, int z)
	{
		int[] R = new int[16];
		R[0] = x;
		R[5] = y;
		R[10] = z;
		R[15] = 16 << 4;
		return R;
	}

	/**
	 * Each argument adds that fraction of one axis to another; xy = 128 adds half of y to x.
	 */
	static public int[] shear(int xy,int xz,int yx,int yz,int zx,int zy)
	{
		int[] S = new int[16];
		S[0] = 16 << 4;
		S[1] = xy;
		S[2] = xz;
		S[4] = yx;
		S[5] = 16 << 4;
		S[6] = yz;
		S[8] = zx;
		S[9] = zy;
		S[10] = 16 << 4;
		S[15] = 16 << 4;
		return S;
	}

	/**
	 * Returns a times b, with each sum shifted right by 8 to stay on the 256 scale, as in 256*256
	 * >> 8 = 256 on the identity diagonal. Under transform, mul(a, b) applies b first and then a.
	 * Each sum of four products must fit in an int.
	 */
	static public int[] mul(int[] a, int[] b)
	{
		int[] p = new int[16];
		p[0] = (a[ 0]*b[ 0] + a[ 1]*b[ 4] + a[ 2]*b[ 8] + a[ 3]*b[12]) >> 8;
		p[1] = (a[ 0]*b[ 1] + a[ 1]*b[ 5] + a[ 2]*b[ 9] + a[ 3]*b[13]) >> 8;
		p[2] = (a[ 0]*b[ 2] + a[ 1]*b[ 6] + a[ 2]*b[10] + a[ 3]*b[14]) >> 8;
		p[3] = (a[ 0]*b[ 3] + a[ 1]*b[ 7] + a[ 2]*b[11] + a[ 3]*b[15]) >> 8;
		p[4] = (a[ 4]*b[ 0] + a[ 5]*b[ 4] + a[ 6]*b[ 8] + a[ 7]*b[12]) >> 8;
		p[5] = (a[ 4]*b[ 1] + a[ 5]*b[ 5] + a[ 6]*b[ 9] + a[ 7]*b[13]) >> 8;
		p[6] = (a[ 4]*b[ 2] + a[ 5]*b[ 6] + a[ 6]*b[10] + a[ 7]*b[14]) >> 8;
		p[7] = (a[ 4]*b[ 3] + a[ 5]*b[ 7] + a[ 6]*b[11] + a[ 7]*b[15]) >> 8;
		p[8] = (a[ 8]*b[ 0] + a[ 9]*b[ 4] + a[10]*b[ 8] + a[11]*b[12]) >> 8;
		p[9] = (a[ 8]*b[ 1] + a[ 9]*b[ 5] + a[10]*b[ 9] + a[11]*b[13]) >> 8;
		p[10] = (a[ 8]*b[ 2] + a[ 9]*b[ 6] + a[10]*b[10] + a[11]*b[14]) >> 8;
		p[11] = (a[ 8]*b[ 3] + a[ 9]*b[ 7] + a[10]*b[11] + a[11]*b[15]) >> 8;
		p[12] = (a[12]*b[ 0] + a[13]*b[ 4] + a[14]*b[ 8] + a[15]*b[12]) >> 8;
		p[13] = (a[12]*b[ 1] + a[13]*b[ 5] + a[14]*b[ 9] + a[15]*b[13]) >> 8;
		p[14] = (a[12]*b[ 2] + a[13]*b[ 6] + a[14]*b[10] + a[15]*b[14]) >> 8;
		p[15] = (a[12]*b[ 3] + a[13]*b[ 7] + a[14]*b[11] + a[15]*b[15]) >> 8;
		return p;
	}

	static public
	void transform(int[] M, int[] T)
	{
		int x,y,z;
		// M must hold a multiple of three values.
		for (int i = 0; i < M.length;)
		{
			x = M[i];
			y = M[i+1];
			z = M[i+2];
			M[i]   = ((x*T[0] + y*T[1] + z*T[ 2]) >> 8) + T[ 3];
			M[i+1] = ((x*T[4] + y*T[5] + z*T[ 6]) >> 8) + T[ 7];
			M[i+2] = ((x*T[8] + y*T[9] + z*T[10]) >> 8) + T[11];
        	i += 3;
		}
	}

	static public
	void perspective(int[] M, int[] T, int oX, int oY, int oZ, int oX2, int oY2)
	{
		// oX and oY drop four bits, f = (oX - oY) * oZ, and the divisor p = oX - (w >> 4) shrinks
		// as depth w grows, which enlarges x and y. With oX = 1600, oY = 0, oZ = 1: f = 100, a
		// point at w = 0 keeps its size, and one at w = 160 is scaled by 100/90. p must not be
		// zero.
		oX >>= 4;
		oY >>= 4;
		int f = (oX-oY)*oZ;
		int x,y,z,w,p;
		for (int i = 0; i < M.length;)
		{
			x = M[i];
			y = M[i+1];
			z = M[i+2];
			w = ((x*T[8] + y*T[9] + z*T[10]) >> 8) + T[11];
			p = oX - (w>>4);
			M[i]   = (((x*T[0] + y*T[1] + z*T[ 2]) >> 8) + T[ 3]) * f / p + oX2;
			M[i+1] = (((x*T[4] + y*T[5] + z*T[ 6]) >> 8) + T[ 7]) * f / p + oY2;
			// The third slot keeps the transformed depth w, not a projected value.
			M[i+2] = w;
        	i += 3;
		}
	}


}
