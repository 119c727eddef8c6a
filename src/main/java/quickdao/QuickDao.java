package quickdao;

/**
 * The RoomQuickModel DAO. No screen queries quick links yet.
 */
public interface QuickDao {
}
