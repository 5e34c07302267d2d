// Stand-in for the scene module's ISceneBizContainer (not in the first commit): the marker type of
// a business package that a scene context holds and getSceneBizContainer narrows.
package com.calverex.scene.core

interface ISceneBizContainer
