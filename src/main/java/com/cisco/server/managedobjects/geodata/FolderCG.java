/*
 * Holds the persisted state of a folder node: a name, a root flag, a numeric type, a status code,
 * and three child collections (aps, geoMarker, Folders). Each collection getter reads from one of
 * two places. A detached object resolves the collection by name through dereferenceCollection. An
 * attached object reads its own lazy field. If the getter finds nothing, it stores a fresh empty
 * list, so add and remove calls always have a list to change. propagatePartitionMask sets the
 * mask, saves the folder, then repeats the same steps on every child folder returned by
 * ConfigurationService, walking down the whole subtree.
 */
package com.cisco.server.managedobjects.geodata;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;

/**
 * Abstract: getEntityClass reports Folder as the entity class, and propagatePartitionMask casts
 * the child objects it loads to Folder.
 */
public abstract class FolderCG extends
    ManagedObject
    implements ManagedObjectStatus
{
    public static final String CLASSNAME = "Folder";
    public static final int MAX_LENGTH_FOLDER_NAME = 256;
    public static final boolean DEFAULT_IS_ROOT_FOLDER = false;

    // ENUM Values
    public static final int ENUM_FOLDER_TYPE_LOGICAL = 0;
    /**
     * The type codes run from 0 to 3, so ENUM_FOLDER_TYPE__COUNT of 4 is one past the highest
     * valid code; setFolderType stores any int without checking it against this range.
     */
    public static final int ENUM_FOLDER_TYPE_GEO_DATA = 1;
    public static final int ENUM_FOLDER_TYPE_ACCESS_POINT = 2;
    public static final int ENUM_FOLDER_TYPE_OTHER = 3;

    public static final int ENUM_FOLDER_TYPE__COUNT = 4;

    //
    // Managed objects
    //

    protected java.util.List<ManagedObject> lazyAps;
    /**
     * The lazy list fields stay null until a setter or the matching get method stores a list in
     * them.
     */
    protected java.util.List<ManagedObject> lazyGeoMarker;
    private java.util.List<ManagedObject> lazyFolders;

    @Override
    public Class<?> getEntityClass()
    {
        return Folder.class;
    }

    public java.util.List<ManagedObject> getLazyAps()
    {
        return this.lazyAps;
    }

    public void setLazyAps(java.util.List<ManagedObject> aps)
    {
        this.lazyAps = aps;
    }

    public java.util.List<ManagedObject> getAps()
    {
        java.util.List list = null;
        // Detached objects take the collection from dereferenceCollection, keyed by the name
        // "aps", rather than from the field.
        if (this.isDetached())
        {
            list = dereferenceCollection("aps");
        }
        else
        {
            list = this.getLazyAps();
        }
        // A null result is swapped for an empty ArrayList and stored in lazyAps, even on the
        // detached path, so a later attached read sees the same list; e.g. on a new folder, getAps
        // followed by addToAps(x) leaves lazyAps holding [x].
        if (list == null)
        {
            list = new ArrayList<ManagedObject>();
            setLazyAps(list);
        }
        return list;
    }

    public void setAps(java.util.List<ManagedObject> aps)
    {
        setLazyAps(aps);
    }

    public void addToAps(ManagedObject ap)
    {
        // Adds to the live list that getAps returns, so the change is visible through the lazy
        // field with no separate set call.
        getAps().add(ap);
    }

    public void removeFromAps(ManagedObject ap)
    {
        // Removes the first equal element through List.remove(Object); if the element is absent,
        // the list is left as it was.
        getAps().remove(ap);
    }

    public java.util.List<ManagedObject> getLazyGeoMarker()
    {
        return this.lazyGeoMarker;
    }

    public void setLazyGeoMarker(java.util.List<ManagedObject> geoMarker)
    {
        this.lazyGeoMarker = geoMarker;
    }

    public java.util.List<ManagedObject> getGeoMarker()
    {
        java.util.List list = null;
        if (this.isDetached())
        {
            list = dereferenceCollection("geoMarker");
        }
        else
        {
            list = this.getLazyGeoMarker();
        }
        if (list == null)
        {
            list = new ArrayList<ManagedObject>();
            setLazyGeoMarker(list);
        }
        return list;
    }

    public void setGeoMarker(java.util.List<ManagedObject> geoMarker)
    {
        setLazyGeoMarker(geoMarker);
    }

    public void addToGeoMarker(ManagedObject geoMarker)
    {
        getGeoMarker().add(geoMarker);
    }

    public void removeFromGeoMarker(ManagedObject geoMarker)
    {
        getGeoMarker().remove(geoMarker);
    }

    public java.util.List<ManagedObject> getLazyFolders()
    {
        return this.lazyFolders;
    }

    public void setLazyFolders(java.util.List<ManagedObject> folders)
    {
        this.lazyFolders = folders;
    }

    public java.util.List<ManagedObject> getFolders()
    {
        java.util.List list = null;
        if (this.isDetached())
        {
            // The detached lookup key here is "Folders", capitalised, unlike "aps" and
            // "geoMarker".
            list = dereferenceCollection("Folders");
        }
        else
        {
            list = this.getLazyFolders();
        }
        if (list == null)
        {
            list = new ArrayList<ManagedObject>();
            setLazyFolders(list);
        }
        return list;
    }

    public void setFolders(java.util.List<ManagedObject> folders)
    {
        setLazyFolders(folders);
    }

    public void addToFolders(ManagedObject Folder)
    {
        getFolders().add(Folder);
    }

    public void removeFromFolders(ManagedObject Folder)
    {
        getFolders().remove(Folder);
    }

    //
    // Managed attributes
    //

    protected String folderName;
    protected boolean isRootFolder;
    protected int folderType;
    protected int status;

    /**
     * These constants hold the lazy field names, which differ from the keys passed to
     * dereferenceCollection.
     */
    public static final String APS = "lazyAps";
    public static final String GEO_MARKER = "lazyGeoMarker";
    public static final String FOLDERS = "lazyFolders";

    // Field Names
    public static final String FOLDER_NAME = "folderName";
    public static final String IS_ROOT_FOLDER = "isRootFolder";
    public static final String FOLDER_TYPE = "folderType";

    // Constructors
    public FolderCG()
    {
        this.folderName = null;
        this.isRootFolder = DEFAULT_IS_ROOT_FOLDER;
        this.folderType = ENUM_FOLDER_TYPE_LOGICAL;
        // Status starts at 5 and changes only through setStatus.
        this.status = 5;
    }

    public String getFolderName()
    {
        return this.folderName;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public boolean getIsRootFolder()
    {
        return this.isRootFolder;
    }

    public void setIsRootFolder(boolean isRootFolder)
    {
        this.isRootFolder = isRootFolder;
    }

    public int getFolderType()
    {
        return this.folderType;
    }

    public void setFolderType(int folderType)
    {
        this.folderType = folderType;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        // The superclass handles the mask first; then the mask is stored here and the folder is
        // saved before its children are read.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        FolderCG updatedFolder = (FolderCG) ObjectManager.getInstance().saveObject(this);

        // Children are looked up from the object returned by saveObject rather than from this, so
        // the lookup runs against the saved instance.
        java.util.List<Folder> foldersLazy = ConfigurationService.getInstance().getChildrenObjects(updatedFolder,
                                                                                                   Folder.class);
        for (Folder folder : foldersLazy)
        {
            // Each child repeats the set, save and recurse steps, so the mask reaches every folder
            // below this one; recursion stops at folders that have no child folders.
            folder.propagatePartitionMask(mask);
        }
    }

    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        // Builds "Folder <parentId>/<folderName>", e.g. parent 12 with name Lobby gives "Folder
        // 12/Lobby"; a null name gives "Folder 12/null".
        sb.append("Folder ");

        sb.append(this.getParentId());
        sb.append("/" + this.getFolderName());

        return sb.toString();
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
