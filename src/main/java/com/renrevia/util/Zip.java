package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into a zip archive and unpacks one into a directory.
 */
@CodeRevision( "$Id$" )
public class Zip
{
    /**
     * Writes each file of files into zipFile under the entry name at the same index of names.
     */
    public static void zip( File zipFile, List<String> names, List<File> files ) throws IOException
    {
        ZipOutputStream zos = new ZipOutputStream( new BufferedOutputStream( new FileOutputStream( zipFile ) ) );
        try
        {
            for ( int i = 0; i < files.size( ); i++ )
            {
                zos.putNextEntry( new ZipEntry( names.get( i ) ) );
                FileUtils.copyFileToStream( files.get( i ), zos );
                zos.closeEntry( );
            }
        }
        finally
        {
            zos.close( );
        }
    }

    /**
     * Unpacks every entry of zipFile below dir, creating directories as needed.
     */
    public static void unzip( File zipFile, File dir ) throws IOException
    {
        ZipInputStream zis = new ZipInputStream( new BufferedInputStream( new FileInputStream( zipFile ) ) );
        try
        {
            for ( ZipEntry entry; ( entry = zis.getNextEntry( ) ) != null; )
            {
                File f = new File( dir, entry.getName( ) );
                if ( !f.getCanonicalFile( ).toPath( ).startsWith( dir.getCanonicalFile( ).toPath( ) ) )
                    throw new IOException( "Zip entry lies outside the target directory: " + entry.getName( ) );
                FileUtils.ensureDirectory( entry.isDirectory( ) ? f : f.getParentFile( ) );
                if ( !entry.isDirectory( ) )
                    FileUtils.copyStreamToFile( zis, f );
            }
        }
        finally
        {
            zis.close( );
        }
    }
}
