/*
 * Lazily creates one Encoder and one Decoder per holder and returns the same instances afterwards,
 * so the Decoder's partial-frame state carries over between reads.
 */
package com.as.conn.handlers;

public final class CodecHolder
{
	private Encoder encoder = null;
	private Decoder decoder = null;

	
	public CodecHolder()
	{
	}


	public final Encoder getEncoder()
	{
		if (encoder == null) encoder = new Encoder();

		return encoder;
	}


	public final Decoder getDecoder()
	{
		if (decoder == null) decoder = new Decoder();

		return decoder;
	}
}
