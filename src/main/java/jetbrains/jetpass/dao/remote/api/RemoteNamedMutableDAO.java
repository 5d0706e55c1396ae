/*
 * Joins the remote mutable store to the NamedDAO contract without adding members; the constructor
 * only hands the default partial on to RemoteMutableDAO.
 */
package jetbrains.jetpass.dao.remote.api;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.dao.api.NamedDAO;

/**
 * Remote mutable store of named items.
 */
public abstract class RemoteNamedMutableDAO<I extends IdItem, J extends I, P extends BaseField> extends RemoteMutableDAO<I, J, P>
    implements NamedDAO<I> {
  protected RemoteNamedMutableDAO(FieldPartial<P> defaultPartial) {
    super(defaultPartial);
  }
}
