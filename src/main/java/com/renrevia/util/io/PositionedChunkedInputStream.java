package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.InputStream;

/**
 * A PositionedInputStream over a ChunkedInputStream, for restarted chunked transfers.
 */
@CodeRevision("$Id$")
public class PositionedChunkedInputStream extends PositionedInputStream {

	/**
	 * @param is Input stream carrying the chunks
	 * @param start Position in the file where the transferred data begins
	 * @param endMarker End of stream marker
	 */
	public PositionedChunkedInputStream(InputStream is, long start, int endMarker) {
		super(new ChunkedInputStream(is, endMarker), start);
	}
}
