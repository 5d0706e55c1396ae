/*
 * Adds the archive side to widget create, update and delete: a widget is read from an archive
 * stream, and a widget's whole archive or one file in it is given back as a stream.
 */
package jetbrains.jetpass.dao.api.widget;

import java.io.InputStream;

import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;

/**
 * DAO for widgets and the archives they are installed from.
 */
public interface WidgetDAO extends MutableDAO<Widget> {
  Widget previewArchive(InputStream archive) throws DataAccessException;

  InputStream getArchive(String widgetId) throws DataAccessException;

  InputStream getFileFromArchive(String widgetId, String filePath) throws DataAccessException;
}
