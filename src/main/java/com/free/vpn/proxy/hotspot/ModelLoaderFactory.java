/*
 * ResourceDecoder variants selected by kind: kind 0 accepts any model, kind 1 handles File models,
 * and any other kind declines all input. An accepted model is keyed by an ObjectKey around the
 * model and fetched by a SourceFetcher.
 */
package com.free.vpn.proxy.hotspot;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class ModelLoaderFactory implements ResourceDecoder {
	public final static ModelLoaderFactory FILE_LOADER = new ModelLoaderFactory(0);

	public final int kind;
	
	public ModelLoaderFactory(int kind) {
		super();
		
		this.kind = kind;
	}


	@Override
	public final boolean canDecode(Object source) {
		switch( kind ) {
		    case 0:
		        return true;
		    case 1:
		    {
		        // The cast throws ClassCastException for a source that is not a File, so kind 1
		        // returns true only for File inputs.
		        File file = (File) source;
		        return true;
		    }
		    default:
		        return false;
		}
	}
	
	@Override
	public final LoadResult decode(Object source, int width, int height, TransformContext options) {
		switch( kind ) {
            case 0:
            	return new LoadResult(
            	    new ObjectKey(source),
                    new SourceFetcher(source, 1)
            	);
            case 1:
            {
                File file = (File) source;
            	return new LoadResult(
            	    new ObjectKey(file),
                    new SourceFetcher(file, 0)
            	);
            }
            default:
                return null;
        }
	}
}
